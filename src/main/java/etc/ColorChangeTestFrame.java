/*
 * Shows an image, loaded from the path given as first argument, in a ColorChangeTestPanel with
 * three sliders below it. Any slider change reads all three values, turns them into rates from 0
 * to 1 and hands them to the panel, which recolors its copy of the image and repaints.
 */
package etc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;

public class ColorChangeTestFrame extends JFrame {
	private ColorChangeTestPanel panel;
	private BorderLayout borderLayout1 = new BorderLayout();
	JSlider scroolR = new JSlider();
	JSlider scroolG = new JSlider();
	JSlider scroolB = new JSlider();
	private JPanel southPanel = new JPanel();
	public static void main(String[] args) {
		try {
			javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) { e.printStackTrace(); }
		// Needs a path argument; with none, args[0] throws before any window exists.
		ColorChangeTestFrame f = new ColorChangeTestFrame(args[0]);
		f.show();
	}
	
	public ColorChangeTestFrame(String path) {
		// A failure here is only printed; init is then skipped, so the frame opens without panel,
		// sliders or close handler.
		try {
			panel = new ColorChangeTestPanel(path);
			init();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	private void init() {

		// Closing the window ends the whole process.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		setTitle("Main");
		setSize(new Dimension(700, 700));
		getContentPane().setLayout(borderLayout1);
		getContentPane().add(panel, BorderLayout.CENTER);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
		southPanel.add(scroolR);
		southPanel.add(scroolG);
		southPanel.add(scroolB);
		
		// Slider values 0..255 become rates 0..1 in scroolRGB_Change. The value stays at the
		// JSlider default until moved.
		scroolR.setMaximum(255);
		scroolG.setMaximum(255);
		scroolB.setMaximum(255);
		
		scroolR.addChangeListener(new javax.swing.event.ChangeListener() { 
			public void stateChanged(ChangeEvent e) {
				scroolRGB_Change(e);
			}
		});  
		scroolG.addChangeListener(new javax.swing.event.ChangeListener() { 
			public void stateChanged(ChangeEvent e) {
				scroolRGB_Change(e);
			}
		});  
		scroolB.addChangeListener(new javax.swing.event.ChangeListener() { 
			public void stateChanged(ChangeEvent e) {
				scroolRGB_Change(e);
			}
		});  
	}
	/**
	 * The divisor 255. forces floating division, so values 255, 128 and 0 give rates 1.0, about
	 * 0.502 and 0.0.
	 */
	private void scroolRGB_Change(ChangeEvent e) {
		panel.setRGBRate(scroolR.getValue() / 255., scroolG.getValue()  / 255., scroolB.getValue()  / 255.);
	}
}
