<%@ taglib uri="http://cj.com/base36" prefix="b36" %>
<b36:decode/>
