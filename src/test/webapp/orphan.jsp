<%@ taglib uri="http://cj.com/customlist" prefix="cl" %>
<cl:element>alone</cl:element>
