/*
 * Wraps an ObjectBean holding one GoodsBean, which reuses every field and accessor of
 * ShengChengIndexM.ObjectBean.RecommendGoodsBean and adds a content String.
 */
package com.evnorix.guochuang.gcbean;

public class ShangPinDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Null until setGoods runs; a changed field in RecommendGoodsBean changes what this type
         * holds too, because GoodsBean inherits it.
         */
        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * The goods, in the form of the mall home's recommended goods, with its description.
         */
        public static class GoodsBean extends ShengChengIndexM.ObjectBean.RecommendGoodsBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
