/*
 * Builds one row of the key table as a panel of eight bordered, centered labels side by side, used
 * both for the column caption row and for each key's data row. The no-argument constructor makes
 * the caption row; the other stores the owning applet and code base, which displayLicenseDetails
 * needs to open the license page. The hover and press handlers act only when the first label's
 * text differs from the caption Keys#, so the caption row stays inert while numbered data rows
 * react.
 */
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.MatteBorder;

//This class contains methods to display the feature of keys.

class KeysRow extends Panel {

	//vars
	ResourceBundle resourceBundle;

	//components
    JLabel lblKeysH = new JLabel();
	JLabel lblKeyType = new JLabel();
	JLabel lblSerialNumber = new JLabel();
	JLabel lblPartNumber = new JLabel();
	JLabel lblHardLimit = new JLabel();
	JLabel lblLicInUse = new JLabel();
	JLabel lblHighestUse = new JLabel();
    JLabel lblNumTimeOut = new JLabel();

	/**
	 * Decimal serial set by KeyInfoApplet.fillRow; it is sent in the license page link, while
	 * lblSerialNumber shows the hex form.
	 */
	int serialNumber;
	GridLayout gridLayout1 = new GridLayout();
	/**
	 * One-pixel yellow border shown on the row number while the pointer is over it; the light gray
	 * border comes back when it leaves.
	 */
	Border m_activeBorder = new MatteBorder(1, 1, 1, 1, Color.yellow);
	URL codeBase;
	/**
	 * Null in rows made by the no-argument constructor; only displayLicenseDetails uses it.
	 */
	KeyInfoApplet parent;
	boolean	isResourceBundleFound = false;


	//Constructor
    public KeysRow(){
        try {
	      jbInit();
        }
        catch(Exception e) {
           e.printStackTrace();
        }
    }

	public KeysRow(KeyInfoApplet parent,URL codeBase)
	{
		 // 1 row containing 8 keyInfolabel
		 try {
			  this.codeBase = codeBase;
			  this.parent =parent;
			  jbInit();
		  }
		  catch(Exception e) {
			e.printStackTrace();
		  }
	}

	// Component initialization
     private void jbInit() throws Exception
     {
   			try
   			{
    			// Every row loads the bundle and its caption texts on its own, so data rows start
    			// out showing the captions until fillRow overwrites their cells.
    			resourceBundle = ResourceBundle.getBundle ("AppletResources");
    			resourceBundle.getString("key");
    			isResourceBundleFound = true;
			}
			catch (MissingResourceException	e)
			{
				isResourceBundleFound = false;
			}
			catch (NullPointerException e)
			{
				isResourceBundleFound = false;
			}

		    if (isResourceBundleFound)
		    {
		  		lblKeysH.setText(resourceBundle.getString("lblKeysH"));
				lblKeyType.setText(resourceBundle.getString("lblKeyType"));
				lblSerialNumber.setText(resourceBundle.getString("lblSerialNumber"));
				lblPartNumber.setText(	resourceBundle.getString("lblPartNumber"));
				lblHardLimit.setText(resourceBundle.getString("lblHardLimit"));
				lblLicInUse.setText(	resourceBundle.getString("lblLicInUse"));
				lblHighestUse.setText(	resourceBundle.getString("lblHighestUse"));
			    lblNumTimeOut.setText(resourceBundle.getString("lblNumTimeOut"));
		    }
			else
		    {
		        lblKeysH.setText("Keys#");
		    	lblKeyType.setText("Key Type");
		   	    lblSerialNumber.setText("Serial Number");
			    lblPartNumber.setText("Part Number");
			    lblHardLimit.setText("Hard Limit");
			    lblLicInUse.setText("Licenses-In-Use");
			    lblHighestUse.setText("Highest Used");
		 	    lblNumTimeOut.setText("Time-Outs ");
		    }
          // The listener goes only on the row number label, so only that cell reacts to the
          // pointer.
          lblKeysH.addMouseListener(new LabelAdapter(this));


          // A default GridLayout gives one column per added label in a single row, so the adding
          // order fixes the columns: number, type, serial, part number, hard limit, in use,
          // highest use, time-outs.
          this.setLayout(gridLayout1);
    	  this.add(lblKeysH, null); lblKeysH.setHorizontalAlignment(SwingConstants.CENTER);
    	  this.add(lblKeyType, null); lblKeyType.setHorizontalAlignment(SwingConstants.CENTER);
    	  this.add(lblSerialNumber, null); lblSerialNumber.setHorizontalAlignment(SwingConstants.CENTER);
    	  this.add(lblPartNumber, null); lblPartNumber.setHorizontalAlignment(SwingConstants.CENTER);
    	  this.add(lblHardLimit, null); lblHardLimit.setHorizontalAlignment(SwingConstants.CENTER);
    	  this.add(lblLicInUse, null); lblLicInUse.setHorizontalAlignment(SwingConstants.CENTER);
    	  this.add(lblHighestUse, null); lblHighestUse.setHorizontalAlignment(SwingConstants.CENTER);
          this.add(lblNumTimeOut, null); lblNumTimeOut.setHorizontalAlignment(SwingConstants.CENTER);

    	  lblKeysH.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    	  // Each label gets the same border, font and caption color.
    	  lblKeysH.setFont(new Font("Serif", Font.BOLD, 16));
    	  lblKeysH.setForeground(SystemColor.activeCaption);

    	  lblKeyType.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    	  lblKeyType.setFont(new Font("Serif", Font.BOLD, 16));
    	  lblKeyType.setForeground(SystemColor.activeCaption);

    	  lblSerialNumber.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    	  lblSerialNumber.setFont(new Font("Serif", Font.BOLD, 16));
    	  lblSerialNumber.setForeground(SystemColor.activeCaption);

    	  lblPartNumber.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    	  lblPartNumber.setFont(new Font("Serif", Font.BOLD, 16));
    	  lblPartNumber.setForeground(SystemColor.activeCaption);

    	  lblHardLimit.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    	  lblHardLimit.setFont(new Font("Serif", Font.BOLD, 16));
    	  lblHardLimit.setForeground(SystemColor.activeCaption);

    	  lblLicInUse.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    	  lblLicInUse.setFont(new Font("Serif", Font.BOLD, 16));
    	  lblLicInUse.setForeground(SystemColor.activeCaption);

    	  lblHighestUse.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    	  lblHighestUse.setFont(new Font("Serif", Font.BOLD, 16));
    	  lblHighestUse.setForeground(SystemColor.activeCaption);

 	      lblNumTimeOut.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    	  lblNumTimeOut.setFont(new Font("Serif", Font.BOLD, 16));
    	  lblNumTimeOut.setForeground(SystemColor.activeCaption);
     }

    // finger or hand sign when it moves to the keys number in Key Info Applet
    void changeCursorHand(MouseEvent me){
		// The caption row's first label reads Keys# in both bundles and in the fallback, so it
		// gets no hand cursor or highlight.
		if (lblKeysH.getText().compareTo("Keys#") != 0){
	       setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
           lblKeysH.setBorder(m_activeBorder);
    	   lblKeysH.repaint();
		}
    }

    // default sign when it moves out from keys number in Key information Applet
    void changeCursorDefault(MouseEvent me){
		// Restores the default cursor and the light gray border set in jbInit.
		if (lblKeysH.getText().compareTo("Keys#") != 0){
	       setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
           lblKeysH.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    	   lblKeysH.repaint();
	    }
    }

    // display the license information page of the particular keys number
    void displayLicenseDetails()
    {
   	    try
   	    {
		  // The link carries the row number and the decimal serial as two values after question
		  // marks, e.g. row 2 with serial 1234567 opens licenseinfo.html?2?1234567 under the code
		  // base.
          URL url = new URL(this.codeBase + "licenseinfo.html" + "?" + lblKeysH.getText()
              + "?" + this.serialNumber);
		  System.out.println(url);
		  // Uses the parent applet's context, so a row built without a parent throws here and only
		  // the error is printed.
		  AppletContext ac = this.parent.getAppletContext();
		  ac.showDocument(url);
   	    	}catch (Exception e){
		      System.out.println("Error in downloading the second Applet.");
		      e.printStackTrace();
   	    	}
    }

    // event handler function for mouse when press on the Keys number
    void lblKeysH_mousePressed(MouseEvent me){

       // Pressing the caption row's number label does nothing; data rows open their license page.
       if(lblKeysH.getText().compareTo("Keys#") != 0)
            displayLicenseDetails();
    }
}

// mouse adapter of the row number label
class LabelAdapter extends java.awt.event.MouseAdapter {
	KeysRow adaptee;

	LabelAdapter(KeysRow adaptee){
		this.adaptee = adaptee;
	}
	public void mouseEntered(MouseEvent e){
		adaptee.changeCursorHand(e);
	}
	public void mouseExited(MouseEvent e){
		adaptee.changeCursorDefault(e);
	}
	public void mousePressed(MouseEvent e){
		adaptee.lblKeysH_mousePressed(e);
	}
}
