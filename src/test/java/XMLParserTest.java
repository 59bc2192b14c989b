/*
 * Checks getXMLTagValue on a two-key string: values come back in document order, each KeyDetails
 * element is matched once, and an absent tag gives an empty Vector.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class XMLParserTest {

	@Test
	public void valuesComeBackInOrderAndAbsentTagGivesEmptyVector() {
		String xml = "<Keys><KeyDetails><HardLimit>5</HardLimit></KeyDetails>"
			+ "<KeyDetails><HardLimit>10</HardLimit></KeyDetails></Keys>";
		Vector v = new XMLParser().getXMLTagValue(xml, "HardLimit");
		assertEquals(2, v.size());
		assertEquals("5", v.elementAt(0).toString());
		assertEquals("10", v.elementAt(1).toString());
		// KeyDetails wraps other tags, so only its count is checked.
		assertEquals(2, new XMLParser().getXMLTagValue(xml, "KeyDetails").size());
		assertTrue(new XMLParser().getXMLTagValue(xml, "PartNumber").isEmpty());
	}
}
