/*
 * Checks what Main.main prints and the two StateNode orderings made from a Main instance. capture
 * swaps System.out for a buffer while a Runnable runs, and StateTest also uses it to read printed
 * output.
 */
package landelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class MainTest
{
    static String capture(Runnable run)
    {
        // The first stream is kept so that the finally block can put it back even if run throws;
        // otherwise later output would go into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try
        {
            run.run();
        }
        finally
        {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void mainSolvesTenScramblesAndAveragesEachFive()
    {
        // \R matches any line break, so the output splits into lines whatever separator the
        // platform uses.
        String[] lines = capture(() -> Main.main(new String[0])).split("\\R");
        List<Integer> depths = new ArrayList<Integer>();
        List<String> averages = new ArrayList<String>();
        String board = null;
        for (int i = 0; i < lines.length; i++)
        {
            if (lines[i].startsWith("STARTING WITH:"))
                board = (lines[i+1] + lines[i+2] + lines[i+3]).replace("|", "");
            else if (lines[i].startsWith("SOLUTION FOUND, DEEP: "))
            {
                // The prefix is 22 characters long, so substring(22) is the number; the test takes
                // one less than it as the move count.
                int moves = Integer.parseInt(lines[i].substring(22)) - 1;
                int blank = board.indexOf('0');
                int distance = StateTest.board(board, blank % 3, blank / 3).manhattan();
                // Each move shifts one tile by one cell and changes the Manhattan sum by exactly
                // one, so a solution needs at least that many moves and the same parity. Example:
                // distance 6 allows 6, 8 or 10 moves but not 7.
                assertTrue(board, moves >= distance);
                assertEquals(board, distance % 2, moves % 2);
                depths.add(moves + 1);
                board = null;
            }
            else if (lines[i].startsWith("AVERAGE "))
                averages.add(lines[i]);
        }
        assertEquals(10, depths.size());
        // The first five depths are averaged under the bad-count line and the next five under the
        // Manhattan line, in the order the AVERAGE lines appear.
        int first = 0, second = 0;
        for (int i = 0; i < 5; i++)
        {
            first += depths.get(i);
            second += depths.get(i + 5);
        }
        assertEquals(Arrays.asList("AVERAGE bad count: " + first / 5.0, "AVERAGE manhattan: " + second / 5.0),
                averages);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void orderingsPutTheLowestScoreFirst()
    {
        StateNode goal = new StateNode(StateTest.board("123804765", 1, 1), null);
        // Three tiles one step off: 3 misplaced, distance 3.
        StateNode near = new StateNode(StateTest.board("813024765", 0, 1), null);
        // Tiles 1 and 5 swapped: 2 misplaced, distance 8.
        StateNode swapped = new StateNode(StateTest.board("523804761", 1, 1), null);
        Main main = new Main();

        List<StateNode> nodes = new ArrayList<StateNode>(Arrays.asList(swapped, near, goal));
        // By misplaced tiles the scores are goal 0, swapped 2 and near 3, so swapped comes before
        // near; by distance (0, 3, 8) the two trade places below.
        nodes.sort((Comparator<StateNode>) main.new BadCountComparator());
        assertEquals(Arrays.asList(goal, swapped, near), nodes);

        nodes.sort((Comparator<StateNode>) main.new ManhattanComparator());
        assertEquals(Arrays.asList(goal, near, swapped), nodes);
    }
}
