/*
 * Builds the key listing page: on init it takes display texts from the resource bundle or built-in
 * defaults, lays out a heading panel, a center grid and a footer with a refresh button, then
 * downloads keyinfo.xml from the code base into one string. XMLParser pulls each tag's values out
 * of that string as a Vector; the count of KeyDetails values sets how many KeysRow panels are
 * created, and fillRow fills row i from value i of each tag. The xmlBuffer, vKeysRow and tmpVector
 * fields carry data between these steps, so the download must finish before parsing and the rows
 * must exist before fillRow runs.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;

public class KeyInfoApplet extends Applet implements ActionListener {

	//static var
	public static final String KEYS_INFO_XML_FILE = "keyinfo.xml";

	//variables
	ResourceBundle resourceBundle;
	/**
	 * Set by jbInit once the bundle's probe key reads without error; chooses between bundle texts
	 * and hard-coded defaults.
	 */
	boolean	isResourceBundleFound = false;
	Panel mCenterPanel = new Panel();
	Panel mSouthPanel = new Panel();
	Panel mNorthPanel = new Panel();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout3 = new GridLayout();
    BorderLayout borderLayout1 = new BorderLayout();
	Label mTopHeadingLabel = new Label();
	Label SysAddStaticLabel = new Label();
	Label mSSPVersionLabel = new Label();
	Label KeyLine1Heading = new Label();
	Label KeyLine2Heading = new Label();
	Label mKeyFootNoteLabel = new Label();
	Label mCopyrightLabel = new Label();
	Label KeylblError = new Label();
	/**
	 * Column caption row placed above the data rows; built with the no-argument constructor, so it
	 * has no parent applet or code base.
	 */
	KeysRow headingRow = new KeysRow();
	/**
	 * Whole downloaded XML text with lines joined and no separator; stays empty if the download
	 * fails, which jbInit then reports.
	 */
	String xmlBuffer = "";
	/**
	 * KeysRow panels, one per KeyDetails value, in document order; fillRow reads them by index.
	 */
	Vector vKeysRow = new Vector(2,1);
	/**
	 * Holds the values of whichever tag was parsed last; jbInit and fillRow reuse it in turn.
	 */
	Vector tmpVector = new Vector(2,1);
	URL codeBase;
	JButton mRefresh = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();


	// Construct the applet
    public KeyInfoApplet(){
    }
	// Initialize the applet
    public void init(){
	  // Layout and data loading all happen here; an exception out of jbInit is only printed,
	  // leaving whatever was built so far on screen.
	  try{
	         jbInit();
	     }
	  catch(Exception e)
	   {
	           e.printStackTrace();
	     }
	}


	// this function pads the serial number to 8 hex characters
	//e.g.
	//0x00000001 serial number of 1
	//0x0012D687 serial number of 1234567
	//this for the key serial number

  public static String PadSerialNumber(int serialNumber){
	   // Pads up to 8 hex digits; a negative int already gives 8 digits from toHexString, so the
	   // loop adds nothing, e.g. -1 gives 0xFFFFFFFF.
	   int hexDigits = 8 ;
	   String hexSerialNumber = Integer.toHexString(serialNumber).toUpperCase();
	   // For 1234567, toHexString gives 12D687, six digits, so two zeros go in front before the
	   // prefix is added, giving 0x0012D687.
	   for(int i = hexDigits - hexSerialNumber.length() ; i > 0; i--)
	          hexSerialNumber = "0" + hexSerialNumber ;
	   hexSerialNumber = "0x" + hexSerialNumber ;
	   return hexSerialNumber ;
	}


  //get the xml start tag value for every KeysRow object details, from the xml buffer
  //and display them in KeyInfo Applet
  private void fillRow(int noOfKeys) throws Exception{
	    // Expects vKeysRow to hold noOfKeys rows already, and each tag below to yield at least
	    // noOfKeys values in the same order as the KeyDetails entries; value i always goes to row
	    // i.
	    int i ;
     XMLParser xml = new XMLParser();
     KeysRow nRow ;

       // Numbers the rows 1 to noOfKeys in blue; KeysRow compares this text against the caption
       // Keys# to tell data rows from the caption row, and sends it in the license link.
       for(i = 0 ; i < noOfKeys ; i++)
       {
	       nRow = (KeysRow)vKeysRow.get(i);
	       nRow.lblKeysH.setText(String.valueOf(i+1));
	       nRow.lblKeysH.setForeground(Color.blue);
        }

      // getting the SerialNumber value of every keys entry from the keyinfo.xml file
	   // by using xml parser. and display them....
       tmpVector =  xml.getXMLTagValue(xmlBuffer, "SerialNumber");
       for(i = 0 ; i < noOfKeys; i++)
       {
	       nRow = (KeysRow)vKeysRow.get(i);
	       // Serials are parsed as decimal ints and kept on the row, because KeysRow builds its
	       // license link from this number, while the label shows the padded hex form.
	       nRow.serialNumber = Integer.parseInt(tmpVector.elementAt(i).toString());
	       nRow.lblSerialNumber.setText(PadSerialNumber(nRow.serialNumber));
       }

      // getting the key type of every keys entry from the keyinfo.xml file
	   // by using xml parser
       tmpVector = xml.getXMLTagValue(xmlBuffer,"KeyType");
       for(i = 0 ; i < noOfKeys; i++)
       {
	   	 nRow = (KeysRow)vKeysRow.get(i);
         int keyType = Integer.parseInt(tmpVector.elementAt(i).toString());
         // A type code of 1 selects the first type name; every other value, unknown codes
         // included, shows the second.
         if(keyType == 1)
         	nRow.lblKeyType.setText("UltraPro");
     	 else
      		nRow.lblKeyType.setText("SuperPro");
       }


      // getting the HardLimit value of every keys entry from the keyinfo.xml file
	   // by using xml parser. and display them....
       tmpVector = xml.getXMLTagValue(xmlBuffer, "HardLimit");
       for(i = 0 ; i < noOfKeys; i++)
       {
	        nRow = (KeysRow)vKeysRow.get(i);
	        nRow.lblHardLimit.setText(tmpVector.elementAt(i).toString());
		}

       // getting the LicenseInUse value of every keys entry from the keyinfo.xml file
	   // by using xml parser. and display them....
       tmpVector =  xml.getXMLTagValue(xmlBuffer, "LicenseInUse");
       for(i = 0 ; i < noOfKeys; i++)
	   {
           nRow = (KeysRow)vKeysRow.get(i);
           nRow.lblLicInUse.setText(tmpVector.elementAt(i).toString());
       }

       // getting the HighestUse value of every keys entry from the keyinfo.xml file
	   // by using xml parser. and display them....
       tmpVector =  xml.getXMLTagValue(xmlBuffer, "HighestUse");
       for(i = 0 ;i < noOfKeys; i++)
       {
          nRow = (KeysRow)vKeysRow.get(i);
          nRow.lblHighestUse.setText(tmpVector.elementAt(i).toString());
		}

       // getting the NumTimeOut value of every keys entry from the keyinfo.xml file
	   // by using xml parser. and display them....
       tmpVector = xml.getXMLTagValue(xmlBuffer, "NumTimeOut");
       for(i = 0 ;i < noOfKeys;i++ )
       {
          nRow = (KeysRow)vKeysRow.get(i);
          nRow.lblNumTimeOut.setText(tmpVector.elementAt(i).toString());
		}

       // getting the PartNumber value of every keys entry from the keyinfo.xml file
	   // by using xml parser. and display them if it has...
       tmpVector =  xml.getXMLTagValue(xmlBuffer, "PartNumber");
       // PartNumber may be absent entirely; the rows then keep the column caption that
       // KeysRow.jbInit put in that cell.
       if (!tmpVector.isEmpty())
	   {
	       for(i = 0 ; i < noOfKeys ; i++)
	       {
	          nRow = (KeysRow)vKeysRow.get(i);
	          nRow.lblPartNumber.setText(tmpVector.elementAt(i).toString());
	        }
       }

       // add every row to center panel
       for(i = 0 ; i < noOfKeys ; i++)
       {
          // Rows join the center panel only after every column is filled, so an exception in any
          // earlier step, such as too few values or a non-numeric serial or type, leaves no data
          // rows shown; it goes on to jbInit, which shows the key file error text.
          nRow = (KeysRow)vKeysRow.get(i);
          mCenterPanel.add(nRow, null);
        }
   }


   // this function gets the key information from keyinfo.xml file
   // from the server
   void getKeyInfoXML_File_from_Server() throws Exception{
       BufferedReader in = null;
	   String str;
	   try{
		    // The file is fetched relative to the applet's code base by joining the base URL and
		    // the file name as strings.
		    URL url = new URL(getCodeBase() +  KEYS_INFO_XML_FILE);
		    in = new BufferedReader(new InputStreamReader(url.openStream()));
		    while ((str = in.readLine()) != null){
			    // Lines are appended with no newline between them; a failure goes on to jbInit, and
			    // xmlBuffer keeps whatever was read before it.
			    xmlBuffer += str ;
            }
           }finally{
            if (in != null) in.close();
           }
	  }

	// Component initialization
	private  void jbInit() throws Exception{

		// Default texts for when the bundle is missing; the bundle branch below overwrites them,
		// and they are applied to their labels further down.
		String mKeyFootNoteLabelDefaultValue = "Not available. The part number cannot be obtained for certain keys. Please contact your developer/vendor for more information.";

		String KeylblErrorDefaultValue = "No Keys details available";

		String mSysAddStaticLabelDefaultValue = "System Address: ";
		String mSSPVersionLabelDefaultValue = "Sentinel Protection Server Version ";
		String mXMLKeyFileErrorDefaultValue = "Error in downloading the key information file.";

		try{
			resourceBundle = ResourceBundle.getBundle ("AppletResources");
			// Reading the probe key confirms that the bundle loaded; its value is not used.
			resourceBundle.getString("key");
			isResourceBundleFound = true;
		}
		catch (MissingResourceException	e){
			isResourceBundleFound = false;
		}
		catch (NullPointerException e){
			isResourceBundleFound = false;
		}

		// Only some labels are set directly here; the address, version, footnote and error texts
		// go through the local default strings, which are applied later whichever branch runs.
		if (isResourceBundleFound){
			mTopHeadingLabel.setText(resourceBundle.getString("mTopHeadingLabel"));

		mSSPVersionLabelDefaultValue  = resourceBundle.getString("mSSPVersionLabel");
		KeyLine1Heading.setText(resourceBundle.getString("KeyLine1Heading"));
		KeyLine2Heading.setText(resourceBundle.getString("KeyLine2Heading"));

		mCopyrightLabel.setText(resourceBundle.getString("mCopyrightLabel"));
		mRefresh.setText(resourceBundle.getString("mRefresh"));

		mKeyFootNoteLabelDefaultValue = resourceBundle.getString("mKeyFootNoteLabel");
		KeylblErrorDefaultValue = resourceBundle.getString("KeylblError");

		mSysAddStaticLabelDefaultValue = resourceBundle.getString("SysAddStaticLabel");
		mXMLKeyFileErrorDefaultValue = resourceBundle.getString("XMLKeyFileError");
	  }
	       else {
            // Fallback texts for the labels the bundle branch sets directly; the address text set
            // here is replaced at the end of jbInit anyway.
            mTopHeadingLabel.setText("Sentinel License Monitor");
            SysAddStaticLabel.setText("System Address: ");
            KeyLine1Heading.setText("This web page shows you details of the keys attached to the system.");
       KeyLine2Heading.setText("Please click on a key number to view the details about the clients who are using the licenses available with this key.");
            mCopyrightLabel.setText("Copyright \u00a9 2004 Sample Software Corp.");
            mRefresh.setText("Refresh");
       }

    	setLayout(borderLayout1);
		//Layout for NORTH PANEL	// 3 rows
		mNorthPanel.setLayout(gridLayout1);
		mTopHeadingLabel.setBackground(SystemColor.activeCaption);
		mTopHeadingLabel.setFont(new Font("Serif", Font.BOLD, 24));
		mTopHeadingLabel.setForeground(Color.white);
		// Zero columns with three rows makes GridLayout stack the heading, address and version
		// labels one per row.
		gridLayout1.setColumns(0);
		gridLayout1.setRows(3);
		SysAddStaticLabel.setFont(new Font("Serif", Font.BOLD, 14));
		SysAddStaticLabel.setForeground(SystemColor.activeCaption);
		mSSPVersionLabel.setFont(new Font("Serif", Font.BOLD, 14));
		mSSPVersionLabel.setForeground(SystemColor.activeCaption);

		//Layout for Center PANEL
		mCenterPanel.setLayout(gridLayout3);
		KeyLine1Heading.setFont(new Font("Serif", Font.BOLD, 14));
		KeyLine1Heading.setForeground(SystemColor.activeCaption);
		KeyLine2Heading.setFont(new Font("Serif", Font.BOLD, 14));
		KeyLine2Heading.setForeground(SystemColor.activeCaption);
		KeylblError.setFont(new Font("Serif", Font.BOLD, 14));
		KeylblError.setForeground(new Color(203, 0, 0));
		KeylblError.setVisible(false);
		// Thirteen rows fit the two heading lines, the error label, the caption row and up to nine
		// key rows; more keys raise the count below.
		gridLayout3.setRows(13);
		setBackground(Color.white);
		mNorthPanel.setBackground(Color.white);
		mCenterPanel.setBackground(Color.white);

    	//set heading row style
		headingRow.setBackground(Color.white);
		headingRow.setFont(new Font("Serif", Font.PLAIN, 14));
		headingRow.setForeground(new Color(0, 0, 90));
		mSouthPanel.setBackground(Color.white);

		//Layout for SOUTH PANEL
		mSouthPanel.setLayout(gridBagLayout1);
	    // The footnote text comes from the bundle or the default and gets an asterisk prefix.
		mKeyFootNoteLabel.setText("* " + mKeyFootNoteLabelDefaultValue);
		mKeyFootNoteLabel.setBackground(Color.white);
		mKeyFootNoteLabel.setFont(new Font("Serif", Font.PLAIN, 14));
		mKeyFootNoteLabel.setForeground(new Color(0, 0, 90));
		mCopyrightLabel.setBackground(Color.white);
		mCopyrightLabel.setFont(new Font("Serif", Font.PLAIN, 14));
		mCopyrightLabel.setForeground(new Color(0, 0, 90));
		mRefresh.setMinimumSize(new Dimension(90, 25));
		mRefresh.setPreferredSize(new Dimension(90, 25));
		// The applet handles the click itself through actionPerformed, which checks the event
		// source before refreshing.
		mRefresh.addActionListener(this);

		mCenterPanel.add(KeyLine1Heading, null);
		mCenterPanel.add(KeyLine2Heading,null);
		mCenterPanel.add(KeylblError, null);
		mCenterPanel.add(headingRow, null);

		JScrollPane jsp = new JScrollPane();
		this.add(jsp,BorderLayout.CENTER);
		jsp.getViewport().add(mCenterPanel,null);
		this.add(mNorthPanel, BorderLayout.NORTH);
		mNorthPanel.add(mTopHeadingLabel, null);
		mNorthPanel.add(SysAddStaticLabel, null);
		mNorthPanel.add(mSSPVersionLabel, null);
		this.add(mSouthPanel, BorderLayout.SOUTH);
		mSouthPanel.add(mKeyFootNoteLabel,new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
		    0, 0), 0, 0));
		mSouthPanel.add(mCopyrightLabel,new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
		    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
		    0, 0), 0, 0));
		mSouthPanel.add(mRefresh,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
		    0, 0));


	    try {
	    	//This function get the key information from keyinfo.xml file from the server
	       codeBase = getCodeBase();
	       // The download must finish first, because every getXMLTagValue call below reads
	       // xmlBuffer.
	       getKeyInfoXML_File_from_Server();

	       XMLParser xml = new XMLParser();
	       Vector vServerVersion = xml.getXMLTagValue(xmlBuffer,"ServerVersion");
	       // The first ServerVersion value is appended to the version prefix; with none, a fixed
	       // fallback version string is shown.
	       if (!vServerVersion.isEmpty()){
		      mSSPVersionLabel.setText(mSSPVersionLabelDefaultValue  + vServerVersion.elementAt(0));
     	   }
	       else{
	          mSSPVersionLabel.setText(mSSPVersionLabelDefaultValue  + "7.0.0");
           }

           // getting the KeyDetails value from the keyinfo.xml file
	       // by using xml parser and display them....

           tmpVector = xml.getXMLTagValue(xmlBuffer,"KeyDetails");
           // One KeysRow is created per KeyDetails value, so that count drives both the number of
           // rows and fillRow's loops.
           if(!tmpVector.isEmpty())
           {
	        	int s=0;
	        	int noOfKeys=tmpVector.size();
	        	// if there are more than 9 rows, ie, if there is a scroll bar
	        	if (noOfKeys > 9){
		       		// The grid grows to the key count plus the four fixed center components, e.g.
		       		// 12 keys give 16 rows.
		       		gridLayout3.setRows(noOfKeys + 4);
		    	}
	        	for(s = 0 ;s < noOfKeys; s++){
	           	   // Rows get the applet and code base so that clicking a row number can open the
	           	   // license page through this applet's context.
	          	   vKeysRow.add(new KeysRow(this,codeBase));
	            }
                 fillRow(noOfKeys);
           }
           else{
	          // No KeyDetails means no key rows, so the red error label shows the no-keys text
	          // instead.
	          KeylblError.setText(KeylblErrorDefaultValue);
	          KeylblError.setVisible(true);
           }
        }
        catch (Exception e){
		     e.printStackTrace();
	    	 // Download errors from getKeyInfoXML_File_from_Server and bad key values from fillRow
	    	 // end here and show the download error text.
	    	 KeylblError.setText(mXMLKeyFileErrorDefaultValue);
	    	 KeylblError.setVisible(true);
      	}

	       // Runs whether or not loading succeeded; shows the code base URL in angle brackets, or
	       // <null> if getCodeBase threw before it was stored.
	       SysAddStaticLabel.setText(mSysAddStaticLabelDefaultValue  + "<" + codeBase +">");
         }


		// Start the applet
	    public void start(){
	    }

	    // Method which deals with the button action
	    void mRefresh_actionPerformed(ActionEvent e) {
	        try {
		       URL url = getCodeBase();
		       System.out.println(url);
		       // Refresh asks the browser, through the applet context, to show the code base URL
		       // instead of re-reading the XML in place.
		       AppletContext ac = getAppletContext();
		       ac.showDocument(url);
	        }catch (Exception f) {
		       System.out.println("no refresh");
		       f.printStackTrace();
	        }
	    }

    public void actionPerformed(ActionEvent e) {
        // Single listener for the applet; Btn_actionPerformed routes the event by its source.
        Btn_actionPerformed(e);
    }

    void Btn_actionPerformed(ActionEvent e) {
        // Only the refresh button is registered, but the source check keeps events from any other
        // source from triggering a refresh.
        if (e.getSource().equals(mRefresh))
            mRefresh_actionPerformed(e);
    }
}
