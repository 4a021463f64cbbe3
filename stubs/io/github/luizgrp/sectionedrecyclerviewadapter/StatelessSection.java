/*
 * Stand-in for the sectioned RecyclerView adapter's StatelessSection (io.github.luizgrp; the library
 * isn't served here): the library's older name for a plain Section; it adds nothing.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters sectionParameters) {
        super(sectionParameters);
    }
}
