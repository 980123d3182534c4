package com.github.javiersantos.materialstyleddialogs.enums;

/**
 * Stand-in for the MaterialStyledDialogs library's header style.
 */
public enum Style {
    /**
     * Only HEADER_WITH_TITLE is here; the library's Style also has HEADER_WITH_ICON.
     */
    HEADER_WITH_TITLE
}
