/*
 * Hosts a contenteditable div in a WebView page loaded from an inline html string, and drives it
 * by running JavaScript through loadUrl. Every setter goes through exec, which queues scripts
 * until the page has finished loading and then runs them in order. The page calls back into the
 * Bridge object, exposed as richEditor, on every input or command. The Bridge posts to the UI
 * thread, stores the html in mContents and notifies the OnTextChangeListener. getHtml therefore
 * returns whichever came last: the html the page reported or the value given to setHtml.
 */
package com.view.imageviewtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文编辑：an html editor in a WebView (a contenteditable page). It takes html in, styles the
 * text, inserts pictures, and reports the edited html on every change.
 */
public class RichEditor extends WebView {

    /**
     * The page defines changed(), which sends the editor's innerHTML to the bridge. It also
     * defines exec(cmd,value), which focuses the editor, runs document.execCommand and then
     * reports the change. The :empty:before rule shows the placeholder attribute while the editor
     * has no content.
     */
    private static final String EDITOR_HTML = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;word-wrap:break-word}"
            + "#editor{outline:0;min-height:40px}img{max-width:100%}"
            + "#editor:empty:before{content:attr(placeholder);color:#999999}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var editor=document.getElementById('editor');"
            + "function changed(){richEditor.onChange(editor.innerHTML);}"
            + "editor.addEventListener('input',changed);"
            + "function exec(cmd,value){editor.focus();document.execCommand(cmd,false,value);changed();}"
            + "</script></body></html>";

    private OnTextChangeListener mOnTextChangeListener;
    private boolean mLoaded;
    /**
     * Scripts waiting for the page to load, kept in the order they were given.
     */
    private List<String> mPending;
    private String mContents = "";

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        mPending = new ArrayList<>();
        setVerticalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "richEditor");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page is marked ready before the queue is drained, so later exec calls go
                // straight to loadUrl. The queue is emptied once it has run.
                mLoaded = true;
                for (String js : mPending) {
                    loadUrl("javascript:" + js);
                }
                mPending.clear();
            }
        });
        loadDataWithBaseURL(null, EDITOR_HTML, "text/html", "utf-8", null);
    }

    public void setHtml(String html) {
        mContents = html == null ? "" : html;
        // JSONObject.quote turns the html into a JavaScript string literal, so quotes and line
        // breaks in it do not end the script. The call to changed() makes the page report the html
        // back through the bridge.
        exec("editor.innerHTML=" + JSONObject.quote(mContents) + ";changed();");
    }

    public String getHtml() {
        return mContents;
    }

    /**
     * The least height of the editing area, in px of the page.
     */
    public void setEditorHeight(int px) {
        exec("editor.style.minHeight='" + px + "px';");
    }

    public void setEditorFontSize(int px) {
        exec("document.body.style.fontSize='" + px + "px';");
    }

    public void setEditorFontColor(int color) {
        exec("document.body.style.color='" + css(color) + "';");
    }

    public void setPlaceholder(String placeholder) {
        exec("editor.setAttribute('placeholder'," + JSONObject.quote(placeholder == null ? "" : placeholder) + ");");
    }

    /**
     * Colour of the selected text, or of the text typed next.
     */
    public void setTextColor(int color) {
        exec("exec('foreColor','" + css(color) + "');");
    }

    /**
     * Bold on or off for the selected text, or for the text typed next.
     */
    public void setBold() {
        exec("exec('bold',null);");
    }

    public void insertImage(String url, String alt) {
        String img = "<img src=\"" + url + "\" alt=\"" + alt + "\"><br>";
        exec("exec('insertHTML'," + JSONObject.quote(img) + ");");
    }

    /**
     * Padding of the page's content.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (mPending == null) {
            // Called by the View constructor, before the page exists.
            super.setPadding(left, top, right, bottom);
            return;
        }
        // CSS padding order is top, right, bottom, left, so the arguments are reordered. For
        // example, (4, 8, 4, 8) becomes '8px 4px 8px 4px'.
        exec("document.body.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px';");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
    }

    private void exec(String js) {
        if (mLoaded) {
            loadUrl("javascript:" + js);
        } else {
            mPending.add(js);
        }
    }

    private static String css(int color) {
        // Drops the alpha byte and writes the remaining colour as six hex digits, e.g. 0xFF3366CC
        // becomes #3366CC.
        return String.format("#%06X", 0xFFFFFF & color);
    }

    private class Bridge {
        @JavascriptInterface
        public void onChange(final String html) {
            // JavaScript interface methods run on a WebView background thread, so the update is
            // posted to the UI thread before the listener is called.
            post(() -> {
                mContents = html;
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.onTextChange(html);
                }
            });
        }
    }

    public interface OnTextChangeListener {
        /**
         * text is the editor's html.
         */
        void onTextChange(String text);
    }
}
