// Stand-in for the rich-text editor library (com.github.irshulx): editable (Editor) or read-only (Renderer) content.
package com.github.irshulx.models;

public enum RenderType {
    Editor, Renderer
}
