package com.cj.base36;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/*
 * Declares a String scripting variable named by the tag's "id" attribute,
 * available after the end of the tag.
 */
public class strVariable extends TagExtraInfo
{
	public VariableInfo[] getVariableInfo(TagData tagData)
	{
		String id = tagData.getAttributeString("id");
		// Without an id the tag prints its result, so no variable is declared.
		if (id == null)
			return null;

		// AT_END because the value exists only after doEndTag stores it.
		VariableInfo vInfo = new VariableInfo(id, "java.lang.String", true,
			VariableInfo.AT_END);
		return new VariableInfo[] {vInfo};
	}
}
