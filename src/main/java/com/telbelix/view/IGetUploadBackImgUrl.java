package com.telbelix.view;

import java.util.List;

/**
 * 图片上传完成：the uploaded urls, and the same urls joined as one string.
 */
public interface IGetUploadBackImgUrl {

    void getbackImageUrl(List<String> newListUrl, String newCarouselUrl);
}
