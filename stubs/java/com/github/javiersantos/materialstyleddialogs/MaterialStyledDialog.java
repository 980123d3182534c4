/*
 * Builder keeps each setting, and show() hands them to a Material Dialogs builder, setting
 * onPositive only when a callback was given.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

/**
 * Stand-in for the MaterialStyledDialogs library: its Builder hands title, description,
 * cancelable and auto-dismiss flags and positive button on to a Material Dialogs dialog. Style is
 * accepted and ignored (the dialog is a plain Material Dialogs one).
 */
public class MaterialStyledDialog {

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence description;
        private CharSequence positiveText;
        private boolean cancelable = true;
        private boolean autoDismiss = true;
        private MaterialDialog.SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .title(title)
                    .content(description)
                    .positiveText(positiveText)
                    .cancelable(cancelable)
                    .autoDismiss(autoDismiss);
            if (onPositive != null) {
                builder.onPositive(onPositive);
            }
            return builder.show();
        }
    }
}
