/*
 * Collects a dialog's settings through chained setters on the nested builder and passes them all
 * to MyDialog's constructor in build(). Nothing is checked along the way, so a setting never set
 * stays 0 or null.
 */
package com.dorberix.tapp.toolutils.payui.builder;

import android.content.Context;

/**
 * Builds a MyDialog from a theme, an optional window animation, a layout and a listener that wires
 * the layout's views.
 */
public class DialogControl {

    public static class DialogBuidler<T extends Context> {

        private final T context;
        private int themeResid;
        /**
         * Zero, the default, leaves the window animations to the theme, because MyDialog only
         * applies a nonzero style.
         */
        private int animalStyle;
        /**
         * Must be set before build(), because MyDialog inflates this layout without checking it.
         */
        private int resLayouId;
        /**
         * May stay null; MyDialog then skips wiring the views.
         */
        private MyDialog.OnClickDialogListener listener;

        public DialogBuidler(T context) {
            this.context = context;
        }

        public DialogBuidler<T> setThemeResid(int themeResid) {
            this.themeResid = themeResid;
            return this;
        }

        public DialogBuidler<T> setAnimalStyle(int animalStyle) {
            this.animalStyle = animalStyle;
            return this;
        }

        public DialogBuidler<T> setResLayouId(int resLayouId) {
            this.resLayouId = resLayouId;
            return this;
        }

        public DialogBuidler<T> setOnclikListenr(MyDialog.OnClickDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog. The layout is inflated and the listener called right here,
         * before the dialog is shown.
         */
        public MyDialog build() {
            return new MyDialog(context, themeResid, animalStyle, resLayouId, listener);
        }
    }
}
