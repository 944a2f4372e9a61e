// Stand-in for the rich-text editor library (com.github.irshulx): the block styles its toolbar applies.
package com.github.irshulx.models;

public enum EditorTextStyle {
    H1, H2, H3, BOLD, ITALIC, INDENT, OUTDENT
}
