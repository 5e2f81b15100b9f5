package com.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids checked in the favourites list for deletion. Static like the other message lists' selections,
 * so hosts read and clear it by class name.
 */
public class CommonCollectAdapter {
    public static List<String> mDataId = new ArrayList<>();
}
