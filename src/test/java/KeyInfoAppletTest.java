/*
 * Exercises KeyInfoApplet's init path end to end. Each test first writes a keyinfo XML file into a
 * temporary folder. It then points the applet's code base at that folder and calls init() with the
 * nested Browser as both stub and context. Assertions read the applet's row labels, layout and the
 * URLs Browser recorded in shown. Every test must go through load, directly or through twoKeys,
 * before touching the applet, because load sets codeBase and Browser returns it on every call.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JViewport;
import javax.swing.border.LineBorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeyInfoAppletTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	URL codeBase;
	/**
	 * Both showDocument overloads append here in call order, so tests check its size as well as
	 * its entries to prove no extra page was requested.
	 */
	Vector shown = new Vector();

	// the browser's part: gives the code base and records the pages the applet asks for
	class Browser implements AppletStub, AppletContext {
		public boolean isActive(){ return true; }
		public URL getDocumentBase(){ return codeBase; }
		public URL getCodeBase(){ return codeBase; }
		public String getParameter(String name){ return null; }
		public AppletContext getAppletContext(){ return this; }
		public void appletResize(int width, int height){ }
		public void showDocument(URL url){ shown.add(url.toString()); }
		public void showDocument(URL url, String target){ shown.add(url.toString()); }
		public void showStatus(String status){ }
		public AudioClip getAudioClip(URL url){ return null; }
		public Image getImage(URL url){ return null; }
		public Applet getApplet(String name){ return null; }
		public Enumeration<Applet> getApplets(){ return null; }
		public void setStream(String key, InputStream stream){ }
		public InputStream getStream(String key){ return null; }
		public Iterator<String> getStreamKeys(){ return null; }
	}

	/**
	 * Builds one KeyDetails block; part goes between KeyType and HardLimit so a test can add or
	 * omit PartNumber, and the fixed counts 25, 3, 12 and 4 are the values checked on the first
	 * row.
	 */
	static String key(int serial, int type, String part){
		return "<KeyDetails>\n<SerialNumber>" + serial + "</SerialNumber>\n<KeyType>" + type
			+ "</KeyType>\n" + part + "<HardLimit>25</HardLimit>\n<LicenseInUse>3</LicenseInUse>\n"
			+ "<HighestUse>12</HighestUse>\n<NumTimeOut>4</NumTimeOut>\n</KeyDetails>\n";
	}

	/**
	 * The file is written under the applet's own KEYS_INFO_XML_FILE name, and codeBase is set
	 * before setStub and init because the applet reads from the code base during init. File.toURI
	 * ends an existing directory's URI with a slash, so names resolved against it land inside the
	 * temporary folder.
	 */
	KeyInfoApplet load(String keys) throws Exception {
		FileWriter w = new FileWriter(new File(folder.getRoot(), KeyInfoApplet.KEYS_INFO_XML_FILE));
		w.write("<KeyInfo>\n" + keys + "</KeyInfo>\n");
		w.close();
		codeBase = folder.getRoot().toURI().toURL();
		KeyInfoApplet applet = new KeyInfoApplet();
		applet.setStub(new Browser());
		applet.init();
		return applet;
	}

	/**
	 * Two keys, serials 1234567 and 305419896 with types 1 and 2, after a ServerVersion of 7.3.0.
	 */
	KeyInfoApplet twoKeys() throws Exception {
		return load("<ServerVersion>7.3.0</ServerVersion>\n" + key(1234567, 1, "<PartNumber>UP-1001</PartNumber>\n")
			+ key(305419896, 2, "<PartNumber>SP-2002</PartNumber>\n"));
	}

	/**
	 * Dispatches a synthetic event of the given id on the row's key-number label, at (0,0) with
	 * one click.
	 */
	static void mouse(KeysRow row, int id){
		row.lblKeysH.dispatchEvent(new MouseEvent(row.lblKeysH, id, 0, 0, 1, 1, 1, false));
	}

	@Test
	public void keyTableListsOneRowPerKey() throws Exception {
		KeyInfoApplet applet = twoKeys();
		KeysRow first = (KeysRow)applet.vKeysRow.get(0);
		KeysRow second = (KeysRow)applet.vKeysRow.get(1);
		// Rows are numbered from 1 in file order, independent of the serial numbers.
		assertEquals("1", first.lblKeysH.getText());
		assertEquals("2", second.lblKeysH.getText());
		// 1234567 is shown as eight upper-case hex digits after 0x.
		assertEquals("0x0012D687", first.lblSerialNumber.getText());
		assertEquals("UltraPro", first.lblKeyType.getText());
		assertEquals("SuperPro", second.lblKeyType.getText());
		assertEquals("SP-2002", second.lblPartNumber.getText());
		assertEquals("25", first.lblHardLimit.getText());
		assertEquals("3", first.lblLicInUse.getText());
		assertEquals("12", first.lblHighestUse.getText());
		assertEquals("4", first.lblNumTimeOut.getText());
		assertTrue(applet.mSSPVersionLabel.getText().endsWith("7.3.0"));
		assertTrue(applet.SysAddStaticLabel.getText().endsWith("<" + codeBase + ">"));
		assertSame(applet.mCenterPanel, first.getParent());
		assertSame(applet.mCenterPanel, second.getParent());
	}

	@Test
	public void noKeysShowsTheErrorLabel() throws Exception {
		KeyInfoApplet applet = load("");
		assertTrue(applet.KeylblError.isVisible());
		assertEquals("No Keys details available", applet.KeylblError.getText());
		// With no ServerVersion tag the version label falls back to 7.0.0.
		assertTrue(applet.mSSPVersionLabel.getText().endsWith("7.0.0"));
		assertTrue(applet.vKeysRow.isEmpty());
	}

	@Test
	public void refreshAsksForTheCodeBase() throws Exception {
		KeyInfoApplet applet = twoKeys();
		// doClick runs the refresh action at once, so shown holds exactly one entry, the code
		// base.
		applet.mRefresh.doClick();
		assertEquals(codeBase.toString(), shown.get(0));
		assertEquals(1, shown.size());
	}

	@Test
	public void keyNumberClickAsksForTheLicensePage() throws Exception {
		KeyInfoApplet applet = twoKeys();
		// A press on the heading row requests no page; only key rows react.
		mouse(applet.headingRow, MouseEvent.MOUSE_PRESSED);
		assertTrue(shown.isEmpty());
		mouse((KeysRow)applet.vKeysRow.get(1), MouseEvent.MOUSE_PRESSED);
		// The page is licenseinfo.html followed by ?row number?serial in decimal: here row 2 and
		// serial 305419896.
		assertEquals(codeBase + "licenseinfo.html?2?305419896", shown.get(0));
	}

	@Test
	public void hoverOverKeyNumberShowsTheHand() throws Exception {
		KeyInfoApplet applet = twoKeys();
		KeysRow row = (KeysRow)applet.vKeysRow.get(0);
		mouse(row, MouseEvent.MOUSE_ENTERED);
		assertEquals(Cursor.HAND_CURSOR, row.getCursor().getType());
		// Entering a key row switches to the hand cursor and the active border; leaving restores
		// the default cursor and a light gray line border.
		assertSame(row.m_activeBorder, row.lblKeysH.getBorder());
		mouse(row, MouseEvent.MOUSE_EXITED);
		assertEquals(Cursor.DEFAULT_CURSOR, row.getCursor().getType());
		assertEquals(Color.lightGray, ((LineBorder)row.lblKeysH.getBorder()).getLineColor());
		mouse(applet.headingRow, MouseEvent.MOUSE_ENTERED);
		assertEquals(Cursor.DEFAULT_CURSOR, applet.headingRow.getCursor().getType());
		// The heading row ignores hover: no hand cursor and no active border.
		assertFalse(applet.headingRow.lblKeysH.getBorder() == applet.headingRow.m_activeBorder);
	}

	@Test
	public void rulesOfTheTable() throws Exception {
		// no PartNumber tag: the cells keep their caption
		KeyInfoApplet applet = load(key(1, 2, "") + key(2, 2, ""));
		KeysRow row = (KeysRow)applet.vKeysRow.get(1);
		// A missing PartNumber leaves the cell with the same text as the heading caption.
		assertEquals(applet.headingRow.lblPartNumber.getText(), row.lblPartNumber.getText());
		assertSame(applet.mCenterPanel, row.getParent());

		// more than nine keys: the center grid grows to the key count plus four rows, in the scroll pane
		String keys = "";
		for (int i = 1; i <= 10; i++)
			keys += key(i, 1, "");
		applet = load(keys);
		// Ten keys give 10 + 4 = 14 grid rows, and the center panel moves into a scroll pane's
		// viewport.
		assertEquals(14, applet.gridLayout3.getRows());
		assertTrue(applet.mCenterPanel.getParent() instanceof JViewport);

		// a negative serial gives eight hex digits
		assertEquals("0xFFFFFFFF", KeyInfoApplet.PadSerialNumber(-1));
	}
}
