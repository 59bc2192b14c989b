/*
 * Stand-in for the browser's applet host (the Java plug-in), which is not rebuilt here. It gives
 * KeyInfoApplet its code base and applet context, calls init() and start() in a Frame, and prints
 * the pages the applet asks the browser to show.
 * Run after the build: java -cp target/classes stubs/AppletHost.java <code base URL ending in />
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class AppletHost implements AppletStub, AppletContext {

	URL codeBase;
	Frame frame = new Frame("KeyInfoApplet");

	AppletHost(URL codeBase){
		this.codeBase = codeBase;
	}

	public static void main(String[] args) throws Exception {
		final AppletHost host = new AppletHost(new URL(args[0]));
		final KeyInfoApplet applet = new KeyInfoApplet();
		applet.setStub(host);
		host.frame.add(applet);
		host.frame.setSize(900, 600);
		host.frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		applet.init();
		applet.start();
		host.frame.setVisible(true);
	}

	// AppletStub
	public boolean isActive(){ return true; }
	public URL getDocumentBase(){ return codeBase; }
	public URL getCodeBase(){ return codeBase; }
	public String getParameter(String name){ return null; }
	public AppletContext getAppletContext(){ return this; }
	public void appletResize(int width, int height){ frame.setSize(width, height); }

	// AppletContext: the pages the browser would open are printed
	public void showDocument(URL url){ System.out.println("showDocument " + url); }
	public void showDocument(URL url, String target){ showDocument(url); }
	public void showStatus(String status){ System.out.println(status); }
	public AudioClip getAudioClip(URL url){ return null; }
	public Image getImage(URL url){ return null; }
	public Applet getApplet(String name){ return null; }
	public Enumeration<Applet> getApplets(){ return Collections.emptyEnumeration(); }
	public void setStream(String key, InputStream stream){ }
	public InputStream getStream(String key){ return null; }
	public Iterator<String> getStreamKeys(){ return Collections.emptyIterator(); }
}
