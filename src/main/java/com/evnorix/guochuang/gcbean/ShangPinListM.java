/*
 * Wraps an ObjectBean whose goods list holds GoodsListBean rows, each inheriting every field of
 * ShengChengIndexM.ObjectBean.RecommendGoodsBean and adding goodsId.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class ShangPinListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Kept by reference, so the list returned by getGoodsList is the one passed to
         * setGoodsList; a null list throws when iterated, while an empty one yields no rows.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * A goods row, in the form of the mall home's recommended goods, with its id.
         */
        public static class GoodsListBean extends ShengChengIndexM.ObjectBean.RecommendGoodsBean {

            private String goodsId;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }
        }
    }
}
