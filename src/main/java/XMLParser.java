/*
 * Pulls tag values out of the downloaded keyinfo.xml text by plain string search: every text
 * between a start tag and the next end tag of that name, in document order.
 */
import java.util.Vector;

class XMLParser {

	// get the values of every tagName element in the xml buffer
	// an absent tag gives an empty Vector
	Vector getXMLTagValue(String xmlBuffer, String tagName){
		Vector values = new Vector(2,1);
		String startTag = "<" + tagName + ">";
		String endTag = "</" + tagName + ">";
		int start = xmlBuffer.indexOf(startTag);
		while (start >= 0){
			start += startTag.length();
			int end = xmlBuffer.indexOf(endTag, start);
			if (end < 0)
				break;
			values.add(xmlBuffer.substring(start, end));
			start = xmlBuffer.indexOf(startTag, end + endTag.length());
		}
		return values;
	}
}
