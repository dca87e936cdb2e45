<%@ taglib uri="http://cj.com/customlist" prefix="cl" %>
<cl:customList id="a" className="c" style="margin:0" width="10px" height="20px" background="red" borderWidth="2px" borderColor="blue">
	<cl:element className="x" style="color:red">  one  </cl:element>
	<cl:element/>
	<cl:element cond="false">skipped</cl:element>
	<cl:element>two</cl:element>
	<cl:element>three</cl:element>
	<cl:element>four</cl:element>
	<cl:element>sixth</cl:element>
</cl:customList>
<cl:customList width="1px" height="2px"><cl:element>first</cl:element></cl:customList>
<cl:customList width="1px" height="2px"><cl:element>second</cl:element></cl:customList>
