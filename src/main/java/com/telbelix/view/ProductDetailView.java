package com.telbelix.view;

import seckill.java.mvp.view.SeckillProductDetailView;

/**
 * 商品详情 view. The product and flash-sale detail screens answer the same calls, so this is the
 * flash-sale detail view under the product package's name.
 */
public interface ProductDetailView extends SeckillProductDetailView {
}
