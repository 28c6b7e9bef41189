package com.cj.base36;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/*
 * A Base36 encoder tag. A simple JSP-Tag to encode Base36.
 * This tag takes the number and encodes it to a base 36 format.
 * This is to be used when encding numbers- not text. 
 */
public class Base36EncodeTag extends BodyTagSupport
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
		// Null means doAfterBody never ran for this use. An empty body reaches parseLong as "" and
		// fails there.
		if (sBody == null)
			throw new JspException("Base36 encode: could not get a number");

		long n;
		try
		{
			// Only decimal input is accepted. Surrounding whitespace or a value outside the long
			// range makes this throw.
			n = Long.parseLong(sBody);
		}
		catch(Exception ex)
		{
			throw new JspException("Base36 encode: could not get a number");
		}
		// Digits above 9 come out as lowercase letters: 1295 gives "zz", and -35 gives "-z".
		String res = Long.toString(n, 36);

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
