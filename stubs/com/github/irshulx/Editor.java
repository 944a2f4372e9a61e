// Stand-in for the rich-text editor library (com.github.irshulx, a fork): a column of text, list and image blocks, read and written as HTML.
package com.github.irshulx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.irshulx.models.EditorTextStyle;
import com.github.irshulx.models.RenderType;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the document as a column of child views: each text block is an EditText, or a TextView
 * when only rendering, tagged with its Block format, and each picture is an ImageBlock. render()
 * matches p, h1 to h3, ul, ol and div elements by regular expression, making one block per list
 * item and loading a div's first img src as a local file; text after the last element becomes one
 * escaped paragraph. getContentAsHTML() walks the children in order, opening or closing ul and ol
 * wherever the list kind changes, and leaves out pictures that have no url yet.
 */
public class Editor extends LinearLayout {
    private static final Pattern BLOCK = Pattern.compile(
            "<(p|h1|h2|h3|ul|ol|div)([^>]*)>(.*?)</\\1>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern ITEM = Pattern.compile("<li([^>]*)>(.*?)</li>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG = Pattern.compile("<img[^>]*src=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private RenderType renderType = RenderType.Editor;
    private String placeHolder = "";
    private EditorListener editorListener;
    private final ImageExtensions imageExtensions = new ImageExtensions();
    private boolean night;

    /** The format of one text block; kept as the block view's tag. */
    static final class Block {
        String type = "p";
        boolean bold;
        boolean italic;
        int indent;
        String color;
    }

    /** Holds what the host hangs on the image blocks. */
    public static class ImageExtensions {
        public ImageListener listener;

        public interface ImageListener {
        }
    }

    public Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            String type = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "render_type");
            if ("Renderer".equals(type)) {
                renderType = RenderType.Renderer;
            }
        }
    }

    public RenderType getRenderType() {
        return renderType;
    }

    public void setRenderType(RenderType renderType) {
        this.renderType = renderType;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public void setEditorListener(EditorListener listener) {
        this.editorListener = listener;
    }

    public EditorListener getEditorListener() {
        return editorListener;
    }

    public ImageExtensions getImageExtensions() {
        return imageExtensions;
    }

    /** Removes every block; an editable editor is left with one empty paragraph. */
    public void clearAllContents() {
        removeAllViews();
        if (renderType == RenderType.Editor) {
            addTextBlock(0, new Block(), "");
        }
    }

    /** Adds the given HTML's blocks after those the editor holds; night picks light text for blocks without a colour of their own. */
    public void render(String html, boolean night) {
        this.night = night;
        Matcher m = BLOCK.matcher(html == null ? "" : html);
        int end = 0;
        while (m.find()) {
            String tag = m.group(1).toLowerCase(Locale.ROOT);
            if (tag.equals("ul") || tag.equals("ol")) {
                Matcher li = ITEM.matcher(m.group(3));
                while (li.find()) {
                    Block block = parse(tag.equals("ul") ? "li-ul" : "li-ol", li.group(1));
                    addTextBlock(getChildCount(), block, li.group(2));
                }
            } else if (tag.equals("div")) {
                Matcher img = IMG.matcher(m.group(3));
                if (img.find()) {
                    addImageBlock(getChildCount(), BitmapFactory.decodeFile(img.group(1))).url = img.group(1);
                }
            } else {
                addTextBlock(getChildCount(), parse(tag, m.group(2)), m.group(3));
            }
            end = m.end();
        }
        String rest = html == null ? "" : html.substring(end).trim();
        if (!rest.isEmpty()) {
            addTextBlock(getChildCount(), new Block(), TextUtils.htmlEncode(rest).replace("\n", "<br>"));
        }
        if (getChildCount() == 0 && renderType == RenderType.Editor) {
            addTextBlock(0, new Block(), "");
        }
    }

    public String getContentAsHTML() {
        StringBuilder out = new StringBuilder();
        String list = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Block block = child.getTag() instanceof Block ? (Block) child.getTag() : null;
            String itemList = block != null && block.type.startsWith("li-") ? block.type.substring(3) : null;
            if (list != null && !list.equals(itemList)) {
                out.append("</").append(list).append(">");
            }
            if (itemList != null && !itemList.equals(list)) {
                out.append("<").append(itemList).append(">");
            }
            list = itemList;
            if (child instanceof ImageBlock) {
                String url = ((ImageBlock) child).url;
                if (url != null) {
                    out.append("<div data-tag=\"img\"><img src=\"").append(url).append("\" /></div>");
                }
            } else if (block != null) {
                String tag = itemList != null ? "li" : block.type;
                out.append("<").append(tag).append(" data-tag=\"input\"");
                if (block.bold || block.italic) {
                    out.append(" data-style=\"").append(block.bold ? "bold " : "").append(block.italic ? "italic" : "").append("\"");
                }
                if (block.indent > 0) {
                    out.append(" data-indent=\"").append(block.indent).append("\"");
                }
                if (block.color != null) {
                    out.append(" style=\"color:").append(block.color).append(";\"");
                }
                String text = TextUtils.htmlEncode(((TextView) child).getText().toString()).replace("\n", "<br>");
                out.append(">").append(text);
                out.append("</").append(tag).append(">");
            }
        }
        if (list != null) {
            out.append("</").append(list).append(">");
        }
        return out.toString();
    }

    /** Applies a style to the block being edited (the last one when none has the focus). */
    public void updateTextStyle(EditorTextStyle style) {
        TextView view = activeText();
        if (view == null) {
            return;
        }
        Block block = (Block) view.getTag();
        switch (style) {
            case H1:
            case H2:
            case H3:
                String heading = style.name().toLowerCase(Locale.ROOT);
                block.type = heading.equals(block.type) ? "p" : heading;
                break;
            case BOLD:
                block.bold = !block.bold;
                break;
            case ITALIC:
                block.italic = !block.italic;
                break;
            case INDENT:
                block.indent++;
                break;
            case OUTDENT:
                block.indent = Math.max(0, block.indent - 1);
                break;
        }
        apply(view, block);
    }

    /** Colours the block being edited; color is "#RRGGBB". */
    public void updateTextColor(String color) {
        TextView view = activeText();
        if (view != null) {
            ((Block) view.getTag()).color = color;
            apply(view, (Block) view.getTag());
        }
    }

    /** Starts a bulleted or numbered list after the block being edited. */
    public void insertList(boolean ordered) {
        Block block = new Block();
        block.type = ordered ? "li-ol" : "li-ul";
        addTextBlock(indexAfterActive(), block, "").requestFocus();
    }

    /** Adds a picture after the block being edited and hands it to the listener to store. */
    public void insertImage(Bitmap bitmap) {
        int index = indexAfterActive();
        ImageBlock image = addImageBlock(index, bitmap);
        image.uuid = UUID.randomUUID().toString();
        if (index == getChildCount() - 1 && renderType == RenderType.Editor) {
            addTextBlock(index + 1, new Block(), "");
        }
        if (renderType == RenderType.Editor && editorListener != null) {
            image.status.setVisibility(VISIBLE);
            image.progress.setVisibility(VISIBLE);
            editorListener.onUpload(bitmap, image.uuid, image.image);
        }
    }

    /** The host stored the picture under url (null when it failed, which drops the block). */
    public void onImageUploadComplete(String url, String uuid) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageBlock && uuid != null && uuid.equals(((ImageBlock) child).uuid)) {
                if (url == null) {
                    removeViewAt(i);
                } else {
                    ((ImageBlock) child).url = url;
                    ((ImageBlock) child).status.setVisibility(GONE);
                    ((ImageBlock) child).progress.setVisibility(GONE);
                }
                return;
            }
        }
    }

    private Block parse(String type, String attributes) {
        Block block = new Block();
        block.type = type;
        block.bold = attributes.contains("bold");
        block.italic = attributes.contains("italic");
        Matcher indent = Pattern.compile("data-indent=\"(\\d+)\"").matcher(attributes);
        if (indent.find()) {
            block.indent = Integer.parseInt(indent.group(1));
        }
        Matcher color = Pattern.compile("color:\\s*(#[0-9A-Fa-f]{6})").matcher(attributes);
        if (color.find()) {
            block.color = color.group(1);
        }
        return block;
    }

    private TextView addTextBlock(int index, Block block, String html) {
        TextView view = renderType == RenderType.Editor ? new EditText(getContext()) : new TextView(getContext());
        view.setTag(block);
        view.setBackground(null);
        view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        if (renderType == RenderType.Editor) {
            view.setHint(index == 0 ? placeHolder : null);
            view.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editorListener != null) {
                        editorListener.onTextChanged((EditText) view, s);
                    }
                }
            });
        }
        apply(view, block);
        addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void apply(TextView view, Block block) {
        float size = block.type.equals("h1") ? 28 : block.type.equals("h2") ? 24 : block.type.equals("h3") ? 20 : 16;
        view.setTextSize(size);
        boolean heading = block.type.startsWith("h");
        int style = (block.bold || heading ? Typeface.BOLD : 0) | (block.italic ? Typeface.ITALIC : 0);
        view.setTypeface(Typeface.DEFAULT, style);
        view.setTextColor(block.color != null ? Color.parseColor(block.color) : night ? Color.WHITE : Color.BLACK);
        int unit = (int) (24 * getResources().getDisplayMetrics().density);
        view.setPadding(unit * block.indent + (block.type.startsWith("li-") ? unit : 0), 0, 0, 0);
        if (block.type.startsWith("li-")) {
            view.setCompoundDrawablePadding(unit / 4);
        }
    }

    private ImageBlock addImageBlock(int index, Bitmap bitmap) {
        ImageBlock block = new ImageBlock(getContext());
        block.image.setImageBitmap(bitmap);
        addView(block, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return block;
    }

    private TextView activeText() {
        View focused = getFocusedChild();
        if (focused instanceof TextView && focused.getTag() instanceof Block) {
            return (TextView) focused;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getTag() instanceof Block) {
                return (TextView) getChildAt(i);
            }
        }
        return null;
    }

    private int indexAfterActive() {
        View focused = getFocusedChild();
        return focused != null ? indexOfChild(focused) + 1 : getChildCount();
    }

    /** A picture with its upload status and progress. */
    static final class ImageBlock extends LinearLayout {
        final ImageView image;
        final TextView status;
        final ProgressBar progress;
        String url;
        String uuid;

        ImageBlock(Context context) {
            super(context);
            setOrientation(VERTICAL);
            image = new ImageView(context);
            image.setAdjustViewBounds(true);
            status = new TextView(context);
            status.setText("Saving...");
            status.setVisibility(GONE);
            progress = new ProgressBar(context);
            progress.setVisibility(GONE);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(status);
            addView(progress);
        }
    }
}
