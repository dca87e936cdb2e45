package com.cj.customlist;

import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Renders a bordered div holding a ul. ElementTag children register their items through addElement
 * before doEndTag runs.
 */
public class CustomListTag extends BodyTagSupport {
	private static final String DEFAULT_BORDERCOLOR = "black";
	private static final String DEFAULT_BORDERWIDTH = "1px";

	private String height = null;
	private String width = null;
	private String background = null;
	private String borderWidth = null;
	private String borderColor = null;
	private String style = null;
	private String className = null;
	private String id = null;
	private Vector elements = null;

	/**
	 * Returns the height
	 * @return String
	 */
	public String getHeight() {
		return height;
	}

	/**
	 * Sets the height
	 * @param height
	 * The height to set
	 */
	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * Returns the width
	 * @return String
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * Sets the width
	 * @param width
	 * The width to set
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Sets the background
	 * @param background
	 * The background to set
	 */
	public void setBackground(String background) {
		this.background = background;
	}

	/**
	 * Returns the background
	 * @return String
	 */
	public String getBackground() {
		return background;
	}

	/**
	 * Sets the borderWidth
	 * @param borderWidth
	 * The borderWidth to set
	 */
	public void setBorderWidth(String borderWidth) {
		this.borderWidth = borderWidth;
	}

	/**
	 * Returns the borderWidth
	 * @return String
	 */
	public String getBorderWidth() {
		return borderWidth;
	}

	/**
	 * Sets the borderColor
	 * @param borderColor
	 * The borderColor to set
	 */
	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	/**
	 * Returns the borderColor
	 * @return String
	 */
	public String getBorderColor() {
		return borderColor;
	}

	/**
	 * Sets the style
	 * @param style
	 * The style to set
	 */
	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * Returns the style
	 * @return String
	 */
	public String getStyle() {
		return style;
	}

	/**
	 * Sets the className
	 * @param className
	 * The className to set
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * Returns the className
	 * @return String
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * Sets the id
	 * @param id
	 * The id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the id
	 * @return String
	 */
	public String getId() {
		return id;
	}

	/**
	 * Add an ElementBean
	 * Elements are placed in a Vector of max 5 elements
	 * @param bean
	 */
	public void addElement(ElementBean bean){
		if (elements == null){
			elements = new Vector();
		}
		// Only the first five items are kept. A sixth or later call is ignored without any error.
		if (elements.size() < 5){
			elements.addElement(bean);
		}
	}

	public int doEndTag() throws JspException {
		StringBuffer ret = new StringBuffer("");

		// Unset border values fall back to 1px black. The defaults are written into the fields, so
		// dropData clears them again.
		if (borderColor == null) {
			borderColor = DEFAULT_BORDERCOLOR;
		}
		if (borderWidth == null) {
			borderWidth = DEFAULT_BORDERWIDTH;
		}

		ret.append("<div");
		if (id != null) {
			ret.append(" id=\"");
			ret.append(id);
			ret.append("\"");
		}
		if (className != null) {
			ret.append(" class=\"");
			ret.append(className);
			ret.append("\"");
		}
		ret.append(" style=\"");
		ret.append(getControlStyle());
		ret.append("\"");
		ret.append(">\n");

		ret.append("<ul style=\"margin:0;list-style:none;padding:0.5em;\">\n");
		// elements stays null when no child registered an item, which yields an empty ul.
		for (int i = 0; elements != null && i < elements.size(); i++) {
			ElementBean bean = (ElementBean) elements.elementAt(i);

			// value is the zero-based position, so the third item gets value="2".
			ret.append("<li value=\"" + i + "\"");

			String className;
			if ((className = bean.getClassName()) != null) {
				ret.append(" class=\"");
				ret.append(className);
				ret.append("\"");
			}
			String style;
			if ((style = bean.getStyle()) != null) {
				ret.append(" style=\"");
				ret.append(style);
				ret.append("\"");
			}

			ret.append(">");
			ret.append(bean.getText());
			ret.append("</li>\n");
		}
		ret.append("</ul>");

		ret.append("</div>\n");

		try {
			pageContext.getOut().write(ret.toString());
		} catch (Exception e) {
			throw new JspException("Could not write data " + e.toString());
		}

		// Clears attributes and items after output so a reused tag instance does not carry this
		// list's items into its next use.
		dropData();

		return EVAL_PAGE;
	}

	/**
	 * Clears the same state as after output, then lets the superclass release its own.
	 */
	public void release() {
		dropData();
		super.release();
	}
	
	private void dropData() {
		height = null;
		width = null;
		background = null;
		borderWidth = null;
		borderColor = null;
		style = null;
		className = null;
		id = null;
		elements = null;
	}

	/**
	 * Builds the div's inline CSS. Border values must already be defaulted by doEndTag.
	 */
	private String getControlStyle() {
		StringBuffer ret = new StringBuffer("");

		if (width != null) {
			ret.append("width:");
			ret.append(width);
			ret.append(";");
		}

		if (height != null) {
			ret.append("height:");
			ret.append(height);
			ret.append(";");
		}

		ret.append("border-style:solid;");
		ret.append("border-width:");
		ret.append(borderWidth);
		ret.append(";");

		ret.append("border-color:");
		ret.append(borderColor);
		ret.append(";");

		if (background != null) {
			ret.append("background-color:");
			ret.append(background);
			ret.append(";");
		}

		ret.append("overflow:auto;");

		// The caller's style goes last, so its declarations follow, and in CSS override, the
		// generated ones.
		if (style != null) {
			ret.append(style);
		}

		return ret.toString();
	}

}
