<%@ taglib uri="http://cj.com/base36" prefix="b36" %>
<html><body>
<p>${param.n} encoded: <b36:encode>${param.n}</b36:encode></p>
<p>${param.s} decoded: <b36:decode>${param.s}</b36:decode></p>
<b36:encode id="code">${param.n}</b36:encode>
<p>Stored in code: <%= code %> and ${code}</p>
</body></html>
