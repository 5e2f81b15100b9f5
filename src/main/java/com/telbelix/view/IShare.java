package com.telbelix.view;

/**
 * 分享：the host shares the item into the industry circle itself.
 */
public interface IShare {

    void shareIndustryCircle();
}
