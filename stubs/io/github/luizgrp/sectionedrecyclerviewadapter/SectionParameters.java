/*
 * Stand-in for the sectioned RecyclerView adapter's SectionParameters (io.github.luizgrp; the library
 * isn't served here): the layouts of a Section's rows, built with builder(). Without a header layout
 * the section has no header; without an item layout the section gives its item views by getItemView.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {

    final Integer headerResourceId;
    final Integer itemResourceId;

    private SectionParameters(Builder builder) {
        this.headerResourceId = builder.headerResourceId;
        this.itemResourceId = builder.itemResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer headerResourceId;
        private Integer itemResourceId;

        private Builder() {
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
