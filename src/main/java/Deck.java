/*
 * Keeps one GraphicalCard per suit and value in a fixed array and deals from its front through a
 * counter; shuffle() reorders that array in place and resets the counter.
 */
import java.util.Arrays;
import java.util.Collections;

/**
 * The 52 cards of a standard deck, 13 values in each of 4 suits, each card once.
 */
public class Deck {

    private GraphicalCard[] cards = new GraphicalCard[52];

    private int cardsUsed; // how many cards have been dealt since the last shuffle

    public Deck() {
            // Constructor.  Creates the 52 cards, in order.
        for (int suit = 0; suit < 4; suit++)
            for (int value = 0; value < 13; value++)
                cards[13*suit + value] = new GraphicalCard(suit, value);
    }

    public void shuffle() {
            // Takes back every card dealt so far and puts all 52 in random order.
        Collections.shuffle(Arrays.asList(cards));
        cardsUsed = 0;
    }

    /**
     * Before any shuffle, cards come out in creation order; after 52 deals, the next call throws
     * ArrayIndexOutOfBoundsException.
     */
    public GraphicalCard dealCard() {
            // Returns the next card not dealt since the last shuffle.
        return cards[cardsUsed++];
    }

}
