package com.dorberix.tapp.core.bean;

import java.util.List;

/**
 * A province of the public data's city tree, with its cities and their districts; label is the
 * name shown, value the id sent to the server.
 */
public class CityBean {

    private String label;
    private String value;
    private List<ChildrenBeanX> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null when the reply leaves children out, at any of the three levels; nothing here supplies
     * an empty list.
     */
    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public static class ChildrenBeanX {

        private String label;
        private String value;
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * The district level has no children list; the tree stops at three levels.
         */
        public static class ChildrenBean {

            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
