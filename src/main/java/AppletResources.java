/*
 * Supplies the applets' display texts as a list resource bundle: getContents hands ResourceBundle
 * the static table of key and text pairs, and the applets look up each text by key after loading
 * the bundle by its base name. The first pair, under "key", holds no display text; the applets
 * read it only to check that the bundle loaded.
 */
import java.util.ListResourceBundle;

public class AppletResources extends ListResourceBundle
{
	 /**
	  * Returns the shared static table itself; ListResourceBundle reads each pair's first element
	  * as the lookup key and the second as its text.
	  */
	 public Object[][] getContents()
	 {
		  return aoStringPairs;
	 }

	 /**
	  * Every key and text must be non-null, since ListResourceBundle throws NullPointerException
	  * when it builds its lookup table from a pair with a null element.
	  */
	 static final Object[][] aoStringPairs = {
		  // Put the translation strings here

		  {"key",						"value"},
		  {"mTopHeadingLabel", "Sentinel License Monitor"},
		  {"SysAddStaticLabel", "System Address: "},
		  {"mSSPVersionLabel", "Sentinel Protection Server Version "},
		  {"KeyLine1Heading", "This web page shows you details of the keys attached to the system."},
		  {"KeyLine2Heading", "Please click on a key number to view the details about the clients who are using the licenses available with this key."},
		  {"KeylblError", "No Keys details available"},
		  {"mKeyFootNoteLabel", "Not available. The part number cannot be obtained for certain keys. Please contact your developer/vendor for more information."},
		  {"mCopyrightLabel", "Copyright \u00a9 2004 Sample Software Corp."},
		  {"mRefresh", "Refresh"},

		  // applet key/front information page errors
		  {"XMLKeyFileError", "Error in downloading the key information file."},

		   // KeysRow table headings
		  {"lblKeysH", "Keys#"},
		  {"lblKeyType", "Key Type"},
		  {"lblSerialNumber", "Serial Number"},
		  {"lblPartNumber", "Part Number"},
		  {"lblHardLimit", "Hard Limit"},
		  {"lblLicInUse", "Licenses-In-Use"},
		  {"lblHighestUse", "Highest Used"},
		  {"lblNumTimeOut", "Time-Outs "},

		  // for license info applet

		  {"mLicTopHeadingLabel", "License Usage for the Key"},
		  {"LicAddStaticLabel", "Serial Number: "},
		  {"LicLine1Heading", "Following are the usage details of each license available with key."},
		  {"LiclblError", "No License details available"},
		  {"mLicFootNoteLabel", "Unable to obtain the login time and process ID for clients using the SP_DRIVER_MODE access mode."},
		  {"mBack", "Back"},
		  // license information page errors
		  {"XMLLicFileError", "Error in downloading the license information file."},

		   // license table headings
		  {"lblClientIP", "Client/Access Mode"},
		  {"lblClientUserName", "User Name"},
		  {"lblClientLogTime", "Client login time"},
		  {"lblClientPID", "Client Process ID"},
		  {"lblDelete", "Delete"},
		  {"mDelete", "Delete License"}

	 };
}
