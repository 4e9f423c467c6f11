/*
 * Holds the values a top bar is configured with, fixed once built. Callers chain Builder setters
 * in any order, then build copies them into final fields. A setter left uncalled leaves its string
 * null and descStatus 0.
 */
package common.app.base.module.infoflow.view.topview;

/** What a module's top bar shows: the module title and the description link beside it. */
public class TopViewConfig {

    public final String title;
    public final String showTitle;
    public final int descStatus;
    public final String descContent;
    public final String descDirect;

    /**
     * Only Builder.build reaches this constructor.
     */
    private TopViewConfig(Builder builder) {
        title = builder.title;
        showTitle = builder.showTitle;
        descStatus = builder.descStatus;
        descContent = builder.descContent;
        descDirect = builder.descDirect;
    }

    public static class Builder {
        private String title;
        private String showTitle;
        private int descStatus;
        private String descContent;
        private String descDirect;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitle(String showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setDescStatus(int descStatus) {
            this.descStatus = descStatus;
            return this;
        }

        public Builder setDescContent(String descContent) {
            this.descContent = descContent;
            return this;
        }

        public Builder setDescDirect(String descDirect) {
            this.descDirect = descDirect;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values. Changing the builder
         * afterwards leaves configs already built unchanged.
         */
        public TopViewConfig build() {
            return new TopViewConfig(this);
        }
    }
}
