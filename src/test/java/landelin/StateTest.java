/*
 * Tests State's constructors, moves and scores on boards written as nine digits, row by row. board
 * builds a State from such a string and a blank position given by the caller. State takes that
 * position as given, so each call must name the cell that holds '0'.
 */
package landelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.Arrays;

import org.junit.Test;

public class StateTest
{
    static final String GOAL = "123804765";

    /** A board from nine digits, row by row, with the blank at column x and row y. */
    static State board(String digits, int x, int y)
    {
        int[][] field = new int[3][3];
        for (int k = 0; k < 9; k++)
            field[k/3][k%3] = digits.charAt(k) - '0';
        return new State(field, new Point(x, y));
    }

    @Test
    public void randomBoardPrintsAPermutationAndItsMisplacedCount()
    {
        for (int run = 0; run < 20; run++)
        {
            State[] made = new State[1];
            // A one-slot array lets the lambda hand back the State it builds, because a lambda
            // cannot assign a local variable.
            String[] lines = MainTest.capture(() -> made[0] = new State()).split("\\R");
            String digits = "";
            for (int i = 0; i < 3; i++)
            {
                assertTrue(lines[i], lines[i].matches("\\|\\d{3}\\|"));
                digits += lines[i].substring(1, 4);
            }
            char[] sorted = digits.toCharArray();
            Arrays.sort(sorted);
            // The sorted digits read 012345678 only if each of 0 to 8 appears exactly once.
            assertEquals("012345678", new String(sorted));

            int misplaced = 0;
            for (int k = 0; k < 9; k++)
                if (digits.charAt(k) != '0' && digits.charAt(k) != GOAL.charAt(k))
                    misplaced++;
            // print ends its text with a newline and println adds another, so lines[3] is empty
            // and the count that the constructor prints is lines[4].
            assertEquals(String.valueOf(misplaced), lines[4]);
            assertEquals(misplaced, made[0].badCount());

            int blank = digits.indexOf('0');
            // blank / 3 is the row and blank % 3 the column; up returns null only on row 0 and
            // left only on column 0.
            assertEquals(blank / 3 == 0, made[0].up() == null);
            assertEquals(blank % 3 == 0, made[0].left() == null);
        }
    }

    @Test
    public void scrambleWalksFarFromTheGoal()
    {
        // One drawn count of up to 5000 moves leaves boards about 14 Manhattan steps from the goal
        // on average. A bound redrawn every move ends the walk early, at about 10.
        int sum = 0;
        for (int run = 0; run < 200; run++)
            sum += State.genState().manhattan();
        // Dividing by 200.0 keeps the mean fractional, so a sum of 2500 gives 12.5.
        assertTrue("mean " + sum / 200.0, sum / 200.0 > 12);
    }

    @Test
    public void movesSlideTheBlankInACopyAndStopAtTheEdge()
    {
        State goal = board("123804765", 1, 1);
        // From the centre, the blank swaps with tile 2 above, 6 below, 8 to the left and 4 to the
        // right.
        assertEquals(board("103824765", 1, 0), goal.up());
        assertEquals(board("123864705", 1, 2), goal.down());
        assertEquals(board("123084765", 0, 1), goal.left());
        assertEquals(board("123840765", 2, 1), goal.right());
        // goal still matches its starting layout, so each move built a new array and left this one
        // unchanged.
        assertEquals(board("123804765", 1, 1), goal);

        State topLeft = board("023184765", 0, 0);
        assertNull(topLeft.up());
        assertNull(topLeft.left());
        assertEquals(board("123084765", 0, 1), topLeft.down());
        assertNotNull(topLeft.right());

        State bottomRight = board("123854760", 2, 2);
        assertNull(bottomRight.down());
        assertNull(bottomRight.right());
        assertEquals(board("123850764", 2, 1), bottomRight.up());
        assertNotNull(bottomRight.left());
    }

    @Test
    public void scoresCountTilesButNeverTheBlank()
    {
        State goal = board("123804765", 1, 1);
        assertEquals(0, goal.badCount());
        assertEquals(0, goal.manhattan());
        assertTrue(goal.isSolution());

        // Tile 5 at the top-left (2 + 2), tile 1 in the centre (1 + 1), the blank at the bottom-right.
        State scrambled = board("523814760", 2, 2);
        // A blank away from the centre is not counted, so only tiles 5 and 1 are misplaced.
        assertEquals(2, scrambled.badCount());
        assertEquals(6, scrambled.manhattan());
        assertFalse(scrambled.isSolution());
    }
}
