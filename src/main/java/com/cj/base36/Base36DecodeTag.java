package com.cj.base36;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/*
 * A Base36 decoder tag. A simple JSP-Tag to decode Base36.
 * This tag takes the body content and decodes it from a Base36 format.
 * This is to be used when encding numbers- not text. 
 */
public class Base36DecodeTag extends BodyTagSupport
{
	private String id = null;
	private String sBody = null;

	public void setId(String newId) {
		id = newId;
	}

	public String getId() {
		return id;
	}

	public int doAfterBody() throws JspException
	{
		BodyContent body = getBodyContent();
		if (body != null)
		{
			sBody = body.getString();
			body.clearBody();
		}
		else
			sBody = "";
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException
	{
		// Null means doAfterBody never ran for this use, as with an empty tag. An empty body
		// instead reaches parseLong as "" and fails there.
		if (sBody == null)
			throw new JspException("Base36 decode: could not get a number");

		long n;
		try
		{
			// Letters match in either case, but whitespace around the number is not trimmed. "zz"
			// gives 1295, and values outside the long range throw.
			n = Long.parseLong(sBody, 36);
		}
		catch(Exception ex)
		{
			throw new JspException("Base36 decode: could not get a number");
		}
		String res = "" + n;

		if (id != null)
			pageContext.setAttribute(id, res, PageContext.PAGE_SCOPE);
		else
		{
			try
			{
				pageContext.getOut().print(res);
			}
			catch (IOException ie)
			{
				throw new JspException("Base 36: could not save data");
			}
		}

		// Clearing here lets the null check catch a missing body on the next use.
		dropData();
		return EVAL_PAGE;
	}

	public void release()
	{
		dropData();
	}

	private void dropData()
	{
		sBody = null;
		id = null;
	}
}
