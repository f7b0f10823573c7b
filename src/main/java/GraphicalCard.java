/*
 * Stores a card as two indexes, suit into a four-symbol string and value into a rank table, and
 * paints it with plain Graphics calls. draw() lays out the face from fixed offsets, while the
 * static drawFaceDown() needs no card and paints a back of the same size.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

/**
 * One playing card, its suit and value, that paints itself, face up or face down, as a
 * 79 by 123 pixel rectangle whose top-left corner is at (x, y).
 */
public class GraphicalCard {

    private static final String[] RANKS = { "A", "2", "3", "4", "5", "6", "7",
                                            "8", "9", "10", "J", "Q", "K" };

    private static final String SUITS = "\u2660\u2665\u2666\u2663"; // spades, hearts,
                                                                    // diamonds, clubs

    private static final Font CORNER_FONT = new Font("Serif", Font.BOLD, 20);
    private static final Font MIDDLE_FONT = new Font("Serif", Font.PLAIN, 48);

    final int suit;  // 0 to 3, an index into SUITS
    final int value; // 0 to 12, an index into RANKS

    /**
     * Neither index is checked here; an out-of-range one fails only when draw() indexes SUITS or
     * RANKS.
     */
    public GraphicalCard(int suit, int value) {
        this.suit = suit;
        this.value = value;
    }

    public void draw(Graphics g, ImageObserver observer, int x, int y) {
            // Paints the face: white, black outline, rank and suit in the corner,
            // a large suit in the middle.  Hearts and diamonds are red.
        Font font = g.getFont(); // restored at the end, for the caller's text
        String symbol = SUITS.substring(suit, suit + 1);
        g.setColor(Color.WHITE);
        g.fillRect(x, y, 79, 123);
        g.setColor(Color.BLACK);
        // drawRect spans width plus one pixels, so 78 by 122 outlines exactly the 79 by 123 filled
        // area.
        g.drawRect(x, y, 78, 122);
        g.setColor(suit == 1 || suit == 2 ? Color.RED : Color.BLACK);
        g.setFont(CORNER_FONT);
        // Text is placed by its baseline: the rank at 22 pixels down, the small suit at 42, the
        // large one at 88.
        g.drawString(RANKS[value], x + 6, y + 22);
        g.drawString(symbol, x + 6, y + 42);
        g.setFont(MIDDLE_FONT);
        g.drawString(symbol, x + 24, y + 88);
        g.setFont(font);
    }

    public static void drawFaceDown(Graphics g, ImageObserver observer, int x, int y) {
            // Paints a plain blue back with a black outline.
        g.setColor(new Color(40, 60, 160));
        g.fillRect(x, y, 79, 123);
        g.setColor(Color.BLACK);
        g.drawRect(x, y, 78, 122);
    }

}
