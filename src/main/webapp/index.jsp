<%@ taglib uri="http://cj.com/customlist" prefix="cl" %>
<html>
<body>
<cl:customList id="fruit" className="list" width="200px" height="120px" background="#eef">
	<cl:element>Apple</cl:element>
	<cl:element className="ripe" style="color:green">Pear</cl:element>
	<cl:element cond="false">Hidden</cl:element>
	<cl:element>Plum</cl:element>
</cl:customList>
</body>
</html>
