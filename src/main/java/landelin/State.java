/*
 * Represents a 3x3 sliding-tile board in which 0 is the blank, whose cell zeroPos tracks with x as
 * column and y as row. Each move method returns a new board with the blank shifted one cell, or
 * null at an edge, and leaves the original untouched. genState builds puzzles by a random walk
 * from the goal, so generated boards can be solved. badCount and manhattan give heuristic
 * distances to the goal, and equals compares board contents so states can be found in lists.
 */
package landelin;

import java.awt.Point;
import java.util.Arrays;
import java.util.Random;

public class State
{
    /**
     * Indexed field[row][col]; both constructors replace this initial array.
     */
    private int field[][] = new int[3][3];
    /**
     * Goal layout with the blank in the centre. genState hands this array over without copying,
     * and moves copy before writing, so it is never changed.
     */
    private static final int solution[][] = new int[][]{{1,2,3}, {8,0,4}, {7,6,5}};
    /**
     * Must match the cell holding 0 in field, i.e. field[zeroPos.y][zeroPos.x] == 0.
     */
    private Point zeroPos;

    /**
     * Makes a random number of random blank moves from the goal. A move that would leave the board
     * returns null and is skipped but still uses up a step, and with zero steps the solved board
     * itself comes back.
     */
    public static final State genState()
    {
        Random random = new Random();
        State state = new State(solution, new Point(1,1));

        // nextInt(5000) yields 0..4999 steps.
        int moves = random.nextInt(5000);
        for (int i = 0; i < moves; i++)
        {
            switch (random.nextInt(4))
            {
                case 0:  //up
                {
                    State up = state.up();
                    if (up != null)
                        state = up;
                    break;
                }
                case 1:  //down
                {
                    State down = state.down();
                    if (down != null)
                        state = down;
                    break;
                }
                case 2:  //left
                {
                    State left = state.left();
                    if (left != null)
                        state = left;
                    break;
                }
                case 3: //right
                {
                    State right = state.right();
                    if (right != null)
                        state = right;
                    break;
                }
            }
        }

        return state;
    }

    /**
     * Swaps each slot with the slot (i+shift)%9, places the digits row-major, records the blank,
     * then prints the board and its misplaced count. Index i goes to row i/3, column i%3, e.g. i=5
     * becomes row 1, column 2, so a blank there gives Point(2,1).
     */
    public State()
    {
        field = new int[3][3];
        int[] init = {0,1,2,3,4,5,6,7,8};
        Random random = new Random();
        for (int i = 0; i < 9; i++)
        {
            int shift = random.nextInt(9);
            int shifted = (i+shift)%9;
            int temp = init[i];
            init[i] = init[shifted];
            init[shifted] = temp;
        }

        for (int i = 0; i < 9; i++)
        {
            field[i/3][i%3] = init[i];
            if (init[i] == 0) zeroPos = new Point(i%3, i/3);
        }
        print();
        System.out.println(badCount());
    }

    /**
     * Keeps the given array by reference, so the caller must not change it afterwards.
     */
    public State(int[][] field, Point zeroPos)
    {
        this.field = field;
        this.zeroPos = zeroPos;
    }

    /**
     * Moves the blank one row up by swapping it with the tile above. Example: with the blank at
     * (1,1), the new blank is (1,0) and the tile from field[0][1] moves to field[1][1].
     */
    public State up()
    {
        if (zeroPos.y - 1< 0)
            return null;

        int[][] newField = copyField(this.field);

        Point newZero = new Point(zeroPos.x, zeroPos.y-1);
        // Both reads come from the unchanged this.field, so the order of the two writes does not
        // matter.
        newField[zeroPos.y][zeroPos.x] = field[newZero.y][newZero.x];
        newField[newZero.y][newZero.x] = field[zeroPos.y][zeroPos.x];

        return new State(newField, newZero);
    }

    public State down()
    {
        if (zeroPos.y + 1 > 2)
            return null;

        int[][] newField = copyField(this.field);

        Point newZero = new Point(zeroPos.x, zeroPos.y+1);
        newField[zeroPos.y][zeroPos.x] = field[newZero.y][newZero.x];
        newField[newZero.y][newZero.x] = field[zeroPos.y][zeroPos.x];

        return new State(newField, newZero);
    }

    public State left()
    {
        if (zeroPos.x - 1 < 0)
            return null;

        int[][] newField = copyField(this.field);

        Point newZero = new Point(zeroPos.x-1, zeroPos.y);
        newField[zeroPos.y][zeroPos.x] = field[newZero.y][newZero.x];
        newField[newZero.y][newZero.x] = field[zeroPos.y][zeroPos.x];

        return new State(newField, newZero);
    }

    public State right()
    {
        if (zeroPos.x + 1 > 2)
            return null;

        int[][] newField = copyField(this.field);

        Point newZero = new Point(zeroPos.x+1, zeroPos.y);
        newField[zeroPos.y][zeroPos.x] = field[newZero.y][newZero.x];
        newField[newZero.y][newZero.x] = field[zeroPos.y][zeroPos.x];

        return new State(newField, newZero);
    }

    /**
     * Counts non-blank tiles that are off their goal cell, giving 0..8; the blank is skipped so a
     * single misplaced pair counts 2, not 3.
     */
    public int badCount()
    {
        int res = 0;
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 3; j++)
            {
                if (field[i][j] != solution[i][j] && field[i][j] != 0)
                    res++;
            }
        }
        return res;
    }

    /**
     * Each case adds the distance from the tile's cell to its goal cell in solution. Example: tile
     * 4 belongs at row 1, column 2, so finding it at field[0][0] adds 1+2=3. The blank adds
     * nothing.
     */
    public int manhattan()
    {
        int res = 0;
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 3; j++)
            {
                switch (field[i][j])
                {
                    case 1:
                        res += i + j;
                        break;

                    case 2:
                        res += i + Math.abs(j-1);
                        break;

                    case 3:
                        res += i + Math.abs(j-2);
                        break;

                    case 4:
                        res += Math.abs(i-1) + Math.abs(j-2);
                        break;

                    case 5:
                        res += Math.abs(i-2) + Math.abs(j-2);
                        break;

                    case 6:
                        res += Math.abs(i-2) + Math.abs(j-1);
                        break;

                    case 7:
                        res += Math.abs(i-2) + j;
                        break;

                    case 8:
                        res += Math.abs(i-1) + j;
                        break;
                }

            }
        }
        return res;
    }

    /**
     * With all eight tiles in place the blank must be in the centre, so zero misplaced tiles means
     * the whole board matches.
     */
    public boolean isSolution()
    {
        return badCount() == 0;
    }

    /**
     * Copies all nine cells so a move never writes into the source board.
     */
    private static int[][] copyField(int[][] field)
    {
        int[][] res = new int[3][3];
        for (int i = 0; i < 3; i++)
         for (int j = 0; j < 3; j++)
            res[i][j] = field[i][j];
        return res;
    }

    /**
     * Prints each row between bars, e.g. the goal prints |123|, |804| and |765|.
     */
    public void print()
    {
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < 3; i++)
        {
            buf.append("|");
            for (int j = 0; j < 3; j++)
                buf.append(String.valueOf(field[i][j]));
            buf.append("|\n");
        }

        System.out.println(buf.toString());
    }

    /**
     * Compares only field, since zeroPos follows from it; Arrays.deepEquals compares the row
     * arrays cell by cell.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof State))
            return false;

        return Arrays.deepEquals(field, ((State) obj).field);
    }
}
