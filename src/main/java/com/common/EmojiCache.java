package com.common;

/**
 * The emoticons the app offers: each has a display text (a tag such as "[微笑]", which is what is
 * typed and sent) and the emoji drawn in its place (see EmojiUtil).
 */
public class EmojiCache {

    private static final String[][] EMOJI = {
            {"[微笑]", "\uD83D\uDE0A"}, {"[嘿嘿]", "\uD83D\uDE00"}, {"[嘻嘻]", "\uD83D\uDE01"},
            {"[笑哭]", "\uD83D\uDE02"}, {"[开心]", "\uD83D\uDE03"}, {"[大笑]", "\uD83D\uDE04"},
            {"[汗]", "\uD83D\uDE05"}, {"[哈哈]", "\uD83D\uDE06"}, {"[眨眼]", "\uD83D\uDE09"},
            {"[馋]", "\uD83D\uDE0B"}, {"[色]", "\uD83D\uDE0D"}, {"[酷]", "\uD83D\uDE0E"},
            {"[得意]", "\uD83D\uDE0F"}, {"[无语]", "\uD83D\uDE12"}, {"[冷汗]", "\uD83D\uDE13"},
            {"[失望]", "\uD83D\uDE14"}, {"[困扰]", "\uD83D\uDE16"}, {"[飞吻]", "\uD83D\uDE18"},
            {"[调皮]", "\uD83D\uDE1C"}, {"[鬼脸]", "\uD83D\uDE1D"}, {"[难过]", "\uD83D\uDE1E"},
            {"[生气]", "\uD83D\uDE20"}, {"[发怒]", "\uD83D\uDE21"}, {"[哭]", "\uD83D\uDE22"},
            {"[哼]", "\uD83D\uDE24"}, {"[害怕]", "\uD83D\uDE28"}, {"[困]", "\uD83D\uDE2A"},
            {"[大哭]", "\uD83D\uDE2D"}, {"[紧张]", "\uD83D\uDE30"}, {"[惊恐]", "\uD83D\uDE31"},
            {"[吃惊]", "\uD83D\uDE32"}, {"[脸红]", "\uD83D\uDE33"}, {"[睡]", "\uD83D\uDE34"},
            {"[晕]", "\uD83D\uDE35"}, {"[口罩]", "\uD83D\uDE37"}, {"[赞]", "\uD83D\uDC4D"},
            {"[踩]", "\uD83D\uDC4E"}, {"[鼓掌]", "\uD83D\uDC4F"}, {"[拜托]", "\uD83D\uDE4F"},
            {"[加油]", "\uD83D\uDCAA"}, {"[爱心]", "\u2764"}, {"[心碎]", "\uD83D\uDC94"},
            {"[玫瑰]", "\uD83C\uDF39"}, {"[礼物]", "\uD83C\uDF81"}, {"[庆祝]", "\uD83C\uDF89"},
    };

    public static int getDisplayCount() {
        return EMOJI.length;
    }

    /** The tag of the index-th emoticon, or null past the end. */
    public static String getDisplayText(int index) {
        return index >= 0 && index < EMOJI.length ? EMOJI[index][0] : null;
    }

    /** The emoji drawn for a tag, or null when the tag is not one of ours. */
    static String getEmoji(String tag) {
        for (String[] entry : EMOJI) {
            if (entry[0].equals(tag)) {
                return entry[1];
            }
        }
        return null;
    }
}
