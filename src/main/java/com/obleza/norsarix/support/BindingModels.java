/*
 * Small observable view models for data binding that read their fields from string maps. Simple
 * carries a title and an optional subtitle, and ValidationError adds two flags parsed from the
 * same map and derives the warning styling from them.
 */
package com.obleza.norsarix.support;

import androidx.databinding.BaseObservable;

import java.util.Map;

public abstract class BindingModels {

    public static class Simple extends BaseObservable {
        private String title;
        private String subtitle;

        /**
         * Missing keys leave the fields null, and the title-only constructor also leaves subtitle
         * null.
         */
        public Simple(Map<String, String> params) {
            title = params.get("title");
            subtitle = params.get("subtitle");
        }

        public Simple(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        public Simple(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subtitle;
        }
    }

    public abstract static class Alerts {
        public static class ValidationError extends Simple {
            private boolean allowed;
            private boolean immutable;

            /**
             * Only the exact string "true" sets a flag, so absent keys, "TRUE" or "yes" all give
             * false.
             */
            public ValidationError(Map<String, String> params) {
                super(params);
                allowed = "true".equals(params.get("allowed"));
                immutable = "true".equals(params.get("immutable"));
            }

            public boolean isAllowed() {
                return allowed;
            }

            /**
             * A warning shows when the value is not allowed or is immutable. For example,
             * allowed=true with immutable=true shows the warning while getUseLight stays false.
             */
            public boolean getShowWarning() {
                return !allowed || immutable;
            }

            public boolean getUseLight() {
                return !allowed;
            }
        }
    }
}
