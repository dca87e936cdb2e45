package com.cj.customlist;

/**
 * One list item: the text, style and class that an ElementTag hands to its CustomListTag.
 */
public class ElementBean {
	/**
	 * All three start null, and each getter returns null until its setter runs, so callers must
	 * handle an unset text, style or class.
	 */
	private String text = null;
	private String style = null;
	private String className = null;

	/**
	 * Sets the text
	 * @param text The text to set
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns the text
	 * @return String
	 */
	public String getText() {
		return text;
	}

	/**
	 * Sets the style
	 * @param style The style to set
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
	 * @param className The className to set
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

}
