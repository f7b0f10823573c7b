/*
 * Applet entry point that wraps a VideoPokerPanel in a BorderLayout panel and installs it as the
 * content pane.
 */
import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JPanel;

public class NotVideoPokerApplet extends JApplet {
    
    public void init() {
        JPanel pan = new VideoPokerPanel();
        JPanel appletPanel = new JPanel();
        appletPanel.setLayout(new BorderLayout());
        // Center placement lets the poker panel stretch to fill the whole applet area.
        appletPanel.add(pan, BorderLayout.CENTER);
        setContentPane(appletPanel);
    }

}
