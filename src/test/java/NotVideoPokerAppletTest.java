/*
 * Builds a fresh applet per test, reaches its panel's private buttons and card area by reflection,
 * and drives them with doClick() and synthetic mouse presses. Results are read two ways: by
 * painting the card area into an image and sampling one pixel per slot, and by reading its private
 * hand and faceDown arrays. Cards are compared through the key 13*suit+value, so a set of keys
 * counts distinct cards.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the applet as the host joins it: init(), the Deal and Draw buttons, and presses on the
 * card area, reading what the card area paints. Needs a display.
 */
class NotVideoPokerAppletTest {

    private static final boolean[] ALL_UP = { true, true, true, true, true };

    private JButton deal, draw;
    private JPanel cards;

    @BeforeEach
    void start() throws Exception {
        NotVideoPokerApplet applet = new NotVideoPokerApplet();
        applet.init();
        // Assumes init() puts the panel first in the content pane; anything else there fails this
        // cast.
        VideoPokerPanel panel = (VideoPokerPanel) applet.getContentPane().getComponent(0);
        deal = field(panel, "dealButton");
        draw = field(panel, "drawButton");
        cards = field(panel, "cardPanel");
        // The panel is never shown in a window, so it gets a size here; without one, paint() would
        // cover a 0 by 0 area.
        cards.setSize(cards.getPreferredSize());
    }

    @Test
    void startShowsFiveBacksWithOnlyDealEnabled() {
        // A new boolean[5] is all false: five backs.
        assertArrayEquals(new boolean[5], shown());
        assertTrue(deal.isEnabled());
        assertFalse(draw.isEnabled());
    }

    @Test
    void dealShowsFiveDifferentCardsFaceUp() throws Exception {
        deal.doClick();
        assertArrayEquals(ALL_UP, shown());
        assertEquals(5, keys(hand()).size());
        assertFalse(deal.isEnabled());
        assertTrue(draw.isEnabled());
    }

    @Test
    void pressOnACardTurnsItDownAndUpAgain() {
        deal.doClick();
        press(30 + 109*2, 100); // card 2's left edge
        assertArrayEquals(new boolean[] { true, true, false, true, true }, shown());
        press(109 + 109*2, 100); // its right edge
        assertArrayEquals(ALL_UP, shown());
    }

    @Test
    void pressesOffTheCardsBeforeTheDealOrAfterTheDrawAreIgnored() throws Exception {
        // Before the deal every slot paints as a back either way, so the live faceDown array is
        // read instead to see that the press changed nothing.
        boolean[] faceDown = field(cards, "faceDown");
        press(100, 100);
        assertArrayEquals(new boolean[5], faceDown);
        deal.doClick();
        press(110, 100); // the gap between cards 0 and 1
        press(138, 100);
        press(100, 29);  // above and below the cards
        press(100, 161);
        assertArrayEquals(ALL_UP, shown());
        draw.doClick();
        press(100, 100);
        assertArrayEquals(ALL_UP, shown());
    }

    @Test
    void drawReplacesOnlyTheFaceDownCards() throws Exception {
        deal.doClick();
        // Cloned because hand() returns the live array, which the draw may refill in place.
        GraphicalCard[] before = hand().clone();
        press(100, 100);
        press(100 + 109*3, 100);
        draw.doClick();
        GraphicalCard[] after = hand();
        assertArrayEquals(ALL_UP, shown());
        for (int i : new int[] { 1, 2, 4 })
            assertSame(before[i], after[i]);
        Set<Integer> both = keys(before);
        both.addAll(keys(after));
        // Five old keys plus two new ones give 7; a replacement already in the hand would leave 6.
        assertEquals(7, both.size()); // two new cards, neither in the hand before
        assertTrue(deal.isEnabled());
        assertFalse(draw.isEnabled());
    }

    @Test
    void dealAgainDealsFromTheWholeReshuffledDeck() throws Exception {
        // 20 hands of 10 cards each would run past the end of one unshuffled deck.
        Set<Set<Integer>> hands = new HashSet<>();
        for (int round = 0; round < 20; round++) {
            deal.doClick();
            assertArrayEquals(ALL_UP, shown());
            assertEquals(5, keys(hand()).size());
            hands.add(keys(hand()));
            // Turning all five down makes each draw replace five, so a round takes 10 cards and 20
            // rounds take 200, far past 52.
            for (int i = 0; i < 5; i++)
                press(100 + 109*i, 100);
            draw.doClick();
        }
        assertTrue(hands.size() > 1);
    }

    @Test
    void eachShuffleDeals52DifferentCardsInANewOrder() {
        Deck deck = new Deck();
        GraphicalCard[][] rounds = new GraphicalCard[2][52];
        for (GraphicalCard[] round : rounds) {
            deck.shuffle();
            for (int i = 0; i < 52; i++)
                round[i] = deck.dealCard();
            assertEquals(52, keys(round).size());
        }
        // GraphicalCard has no equals(), so this compares identities: the same 52 objects in the
        // same order would count as equal.
        assertFalse(Arrays.equals(rounds[0], rounds[1]));
    }

    /** Which cards the card area paints face up: white inside the card, near its lower right. */
    private boolean[] shown() {
        BufferedImage image = new BufferedImage(575, 223, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        cards.paint(g);
        g.dispose();
        boolean[] up = new boolean[5];
        for (int i = 0; i < 5; i++)
            up[i] = image.getRGB(100 + 109*i, 140) == 0xffffffff;
        return up;
    }

    private void press(int x, int y) {
        // dispatchEvent delivers the press to the panel's listeners on this thread, before press()
        // returns.
        cards.dispatchEvent(new MouseEvent(cards, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
    }

    private GraphicalCard[] hand() throws Exception {
        return field(cards, "hand");
    }

    private static Set<Integer> keys(GraphicalCard[] cards) {
        Set<Integer> keys = new HashSet<>();
        for (GraphicalCard card : cards)
            keys.add(13*card.suit + card.value);
        return keys;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
