import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Holds the card area above a Deal/Draw button bar. The two buttons are enabled alternately, so
 * each hand is exactly one deal followed by one draw.
 */
public class VideoPokerPanel extends JPanel implements ActionListener {

    private JButton dealButton;
    private JButton drawButton;
    
    private CardPanel cardPanel;
    
    public VideoPokerPanel() {
            // Constructor.  Creates the panel and its GUI.
        setBorder(BorderFactory.createLineBorder(new Color(120,80,30),3));
        setBackground(new Color(120,80,30));
        setLayout(new BorderLayout(3,3));
        cardPanel = new CardPanel(this);
        add(cardPanel, BorderLayout.CENTER);
        JPanel buttonBar = new JPanel();
        buttonBar.setBackground( new Color(255,220,180) );
        dealButton = new JButton("Deal");
        drawButton = new JButton("Draw");
        buttonBar.add(dealButton);
        buttonBar.add(drawButton);
        dealButton.addActionListener(this);
        drawButton.addActionListener(this);
        drawButton.setEnabled(false); // Draw button is not enabled until 
                                      // the game begins.
        add(buttonBar, BorderLayout.SOUTH);
    }
    
    public void actionPerformed(ActionEvent evt) {
            // Respond when the user clicks the deal or draw button.
        Object src = evt.getSource();
        if (src == dealButton) {
            // Draw stays disabled until a deal has happened. draw() switches to a state in which
            // paintComponent reads every hand entry, and those entries are null before the first
            // deal.
            dealButton.setEnabled(false);
            drawButton.setEnabled(true);
            cardPanel.deal();
        }
        else if (src == drawButton) {
            dealButton.setEnabled(true);
            drawButton.setEnabled(false);
            cardPanel.draw();
        }
    }
    
    /**
     * State goes from STARTING to DEALT_CARDS, then alternates between REPLACED_CARDS and
     * DEALT_CARDS. Card clicks count only in DEALT_CARDS.
     */
    private static class CardPanel extends JPanel implements MouseListener {
        
        final VideoPokerPanel owner; // the containing panel
        
        private Deck deck;  // All the cards, shuffled, except for the 5 that
                            // are shown in the hand.
        
        private GraphicalCard[] hand = new GraphicalCard[5];  // The 5 cards 
                                                              // in the hand.
        
        private boolean[] faceDown = new boolean[5];  // Records whether card 
                                     // is currently face down, for use between
                                     // calls to deal() and draw().

        public static final int STARTING = 0,  // possible state
                                DEALT_CARDS = 1,
                                REPLACED_CARDS = 2;
        
        private int state = STARTING; // current state, one of the 
                                      // three possible states listed above
        
        CardPanel( VideoPokerPanel vpp ) {
               // Constructor.
            owner = vpp;
            setPreferredSize( new Dimension(575, 223) );
            setBackground( new Color(100,200,100) );
            setFont( new Font("Serif",Font.BOLD,20) );
            deck = new Deck();
            addMouseListener(this);
        }
        
        public void paintComponent(Graphics g) {
            super.paintComponent(g); // fills with background color
            // In STARTING no hand has been dealt and hand[] holds only nulls, so only card backs
            // are drawn.
            if (state == STARTING) { // draw five card backs
                for (int i = 0; i < 5; i++)
                    GraphicalCard.drawFaceDown(g, this,
                            // this panel implements ImageObserver
                                        30 + 109*i, 30);
                g.setColor(new Color(120,80,30)); // brown
                g.drawString("Click \"Deal\" to start the first hand.", 33, 192);
            }
            else {
                // Cards sit 109 pixels apart starting at x = 30, so card 3 is drawn at 30 + 109*3
                // = 357.
                for (int i = 0; i < 5; i++) {
                    if (faceDown[i])
                        GraphicalCard.drawFaceDown(g, this,
                            // this panel implements ImageObserver
                                    30 + 109*i, 33);
                    else
                        hand[i].draw(g, this,
                            // this panel implements ImageObserver
                                    30 + 109*i, 33);
                }
                g.setColor(new Color(120,80,30)); // brown
                if (state == DEALT_CARDS)
                    g.drawString("Select the cards you want to discard.",
                            33, 192);
                else
                    g.drawString("Click \"Deal\" to start a new hand.",
                            33, 192);
            }
        }
        
        public void deal() {
               // Called by the actionPerformed() method of the containing
               // panel when the use clicks the "Deal" button.  Shuffle the
               // deck, deal a new hand, and repaint.
            deck.shuffle();
            for (int i = 0; i < 5; i++) {
                hand[i] = deck.dealCard();
                // Every card of a fresh hand starts face up, clearing any flags from before.
                faceDown[i] = false;
            }
            state = DEALT_CARDS;
            repaint();
        }
        
        public void draw() {
               // Called by the actionPerformed() method of the containing
               // panel when the use clicks the "Draw" button.  Deal 
               // replacement cards, redraw.
            for (int i = 0; i < 5; i++) {
                // Only cards the user turned face down get replaced. All flags are then cleared so
                // the whole final hand shows face up.
                if (faceDown[i])
                    hand[i] = deck.dealCard();
                faceDown[i] = false;
            }
            state = REPLACED_CARDS;
            repaint();
        }
        
        /**
         * The press event is handled here rather than in mouseClicked, which would miss a press
         * that moves before release.
         */
        public void mousePressed(MouseEvent evt) {
                // Called when user clicks anywhere on the panel.  Keep
                // track of which card, if any, was selected, and turn it over.
            if (state != DEALT_CARDS) // ignore user clicks except when
                                      // cards have just been dealt
                return;
            int x = evt.getX(); // x-coord of point where user clicked
            int y = evt.getY(); // y-coord of that pt
            if (y < 30 || y > 160)
            // clicks not in the region containing the cards have no effect
                return;
            int card = -1; // will be set to number of clicked card
            for (int i = 0; i < 5; i++) {
                // Card i accepts x from 30 + 109*i to 109 + 109*i, so card 2 takes 248 to 327.
                // Clicks between cards leave card at -1.
                if (x >= 30 + 109*i && x <= 109 + 109*i) {
                    card = i;
                    break;
                }
            }
            if (card >= 0) {
                // Clicking the same card again turns it back face up, so a discard can be undone
                // before Draw.
                faceDown[card] = ! faceDown[card];
                repaint();
            }
        }
        
        public void mouseEntered(MouseEvent evt) { }
        public void mouseExited(MouseEvent evt) { }
        public void mouseClicked(MouseEvent evt) { }
        public void mouseReleased(MouseEvent evt) { }
        
    }


}
