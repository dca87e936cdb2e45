package com.cj.customlist;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * One list item. At its end tag it hands its trimmed body text, style and class to the enclosing
 * CustomListTag.
 */
public class ElementTag extends BodyTagSupport {
	private String style = null;
	private String className = null;
	private String sBody = null;
	private boolean cond = true;

	public ElementTag() {
		super();
	}

	/**
	 * Sets the condition
	 * @param cond
	 */
	public void setCond(boolean cond) {
		this.cond = cond;
	}

	/**
	 * Returns the condition
	 * @return boolean
	 */
	public boolean getCond() {
		return cond;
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

	/**
	 * Captures the body and clears the buffer. SKIP_BODY stops further evaluation, so the body is
	 * read only once.
	 */
	public int doAfterBody() throws JspException {
		BodyContent body = getBodyContent();
		if (body == null) {
			sBody = "";
		} else {
			sBody = body.getString();
		}
		if (body != null) {
			body.clearBody();
		}
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException {
		// With cond false no item is added, but the state is still reset below.
		if (cond) {
			CustomListTag list = (CustomListTag) findAncestorWithClass(
					this,
					CustomListTag.class);
			// Using this tag outside a CustomListTag fails the page.
			if (list == null) {
				throw new JspException("Could not find ancestor CustomList");
			}

			// sBody is null when doAfterBody never ran, for example with an empty body. The item
			// then gets empty text.
			if (sBody == null) {
				sBody = "";
			} else {
				sBody = sBody.trim();
			}

			// Create an ElementBean
			ElementBean bean = new ElementBean();
			bean.setText(sBody);
			if (style != null) {
				bean.setStyle(style);
			}
			if (className != null) {
				bean.setClassName(className);
			}
			list.addElement(bean);
		}
		dropData();
		return EVAL_PAGE;
	}

	public void release() {
		dropData();
	}

	private void dropData() {
		style = null;
		className = null;
		sBody = null;
		// cond returns to true, so a reused instance adds its item unless the attribute is set
		// again.
		cond = true;
	}

}
