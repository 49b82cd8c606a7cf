/*
 * Builds the puzzle pieces offered in three slots as libGDX scene2d groups of square images, and
 * rebuilds a slot's group after its piece is turned or redrawn. pick_Random fills all three slots
 * and generateMyShape refills one. Both go through generate_Shape, which stores the slot's 0/1
 * matrix and unscaled size, and then create_group. create_group lays out one image per filled
 * cell, places the group in its slot and adds it and the slot's box to GamePlay.stage at half
 * scale. transpose_of_Matrix turns a slot's matrix a quarter turn clockwise and creating_Nshape
 * redraws it as it is; both recentre the new group on a fixed x per slot at height newPosition.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Random;

/**
 * An instance only carries shape_width and shape_height from generate_Shape to create_group. The
 * groups, matrices and colours are static, so the static rebuild methods and any instance share
 * the same three slots, and those methods need a slot already built before they run.
 */
public class GenerateShape {
    /**
     * shape1 to shape3 are the groups now shown in slots 1 to 3. Every build or rebuild assigns a
     * new Group, so a reference kept from before a rebuild no longer matches these fields.
     */
    static Group shape1, shape2, shape3, shadow;
    /**
     * Y coordinate, in stage units, that transpose_of_Matrix and creating_Nshape use as the
     * vertical centre of a rebuilt group; create_group does not read it.
     */
    static float newPosition = 150;
    /**
     * square_gap is added between neighbouring cells along both x and y, and it enters the widths
     * set in generate_Shape. Each colour field holds the Load_Bitmap.square index used for that
     * slot's cells: 1 to 5 from create_group, or GamePlay.color after a rebuild.
     */
    static int square_gap, shape1_color, shape2_color, shape3_color;
    /**
     * One 0/1 matrix per slot, with row 0 drawn at the top and 1 marking a filled cell.
     * generate_Shape replaces it, and transpose_of_Matrix swaps in the turned copy.
     */
    static int[][] shape1Array, shape2Array, shape3Array;
    /**
     * Unscaled size of the piece being built, set by generate_Shape and read by create_group just
     * after. The two calls must stay in that order.
     */
    float shape_width, shape_height;

    public GenerateShape() {

    }

    // Set the First three shape on Their respective places
    public void pick_Random() {
        // All three slots get fresh groups before any is filled, because generate_Shape writes into
        // whichever slot it is given.
        shape1 = new Group();
        shape1.setTouchable(Touchable.enabled);
        shape2 = new Group();
        shape2.setTouchable(Touchable.enabled);
        shape3 = new Group();
        shape3.setTouchable(Touchable.enabled);
        shadow = new Group();
        // i is the slot number, 1 to 3, and the slots are filled in that order.
        for (int i = 1; i < 4; i++) {
            // Gives shape numbers 1 to MainClass.shapeAdding. It is drawn even when slot 1 takes
            // the fixed shape, and Random.nextInt throws IllegalArgumentException if shapeAdding
            // is not positive.
            int index = new Random().nextInt(MainClass.shapeAdding);
            // Until GamePlay.help_Complete is set, slot 1 always gets shape 9, the 3 by 3 piece
            // with a full top row and a full right column; slots 2 and 3 stay random.
            if (i == 1 && !GamePlay.help_Complete) {
                generate_Shape(9, 1);
            } else { generate_Shape(index + 1, i); }
        }
    }

    // New Shape to generate If any shape drop
    public void generateMyShape(Group shape, int shapePos) {
        // A shapePos outside 1 to 3 creates no group, and generate_Shape then builds nothing for
        // it.
        if (shapePos == 1) {
            shape1 = new Group();
            shape1.setTouchable(Touchable.enabled);
        }
        else if (shapePos == 2) {
            shape2 = new Group();
            shape2.setTouchable(Touchable.enabled);
        }
        else if (shapePos == 3) {
            shape3 = new Group();
            shape3.setTouchable(Touchable.enabled);
        }
        // Refills draw only from shapes 1 to 12, whatever MainClass.shapeAdding is, so shapes
        // above 12 are reached only through pick_Random.
        int index = new Random().nextInt(12);
        generate_Shape(index + 1, shapePos);
    }

    /**
     * Stores the matrix for shape number val in the array of slot shapePos, sets the unscaled
     * shape_width and shape_height, then calls create_group, which reads them. Width counts
     * square_HW per column plus gaps, while height counts square_HW per row with no gap term. With
     * square_HW 60 and square_gap 5, shape 8 (three rows of three) gets width 3*60 + 2*5 = 190 and
     * height 180. A val outside 1 to 28 matches no case and builds nothing.
     */
    private void generate_Shape(int val, int shapePos) {
        switch (val) {
            // Shapes 1 and 2 are the same three-cell line, lying flat and standing up; the matrix
            // orientation and the swapped width and height are all that differ.
            case 1:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1, 1}};
                }
                shape_width = GamePlay.square_HW * 3 + (square_gap * 2);
                shape_height = GamePlay.square_HW;
                create_group(shapePos);
                break;
            case 2:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1}, {1}, {1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1}, {1}, {1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1}, {1}, {1}};
                }
                shape_width = GamePlay.square_HW * 1;
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            // Shapes 3 and 4 are the two-cell line, flat and standing, and shape 5 is a single
            // cell.
            case 3:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + (square_gap * 1);
                shape_height = GamePlay.square_HW;
                create_group(shapePos);
                break;
            case 4:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1}, {1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1}, {1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1}, {1}};
                }
                shape_width = GamePlay.square_HW;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 5:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1}};
                }
                shape_width = GamePlay.square_HW;
                shape_height = GamePlay.square_HW;
                create_group(shapePos);
                break;
            // Shapes 6 and 7 are three-cell corners. Rows list from the top, so {1, 0} as the
            // second row puts the lower cell on the left.
            case 6:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1}, {1, 0}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1}, {1, 0}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1}, {1, 0}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 7:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1}, {0, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1}, {0, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1}, {0, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 8:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1, 1}, {1, 0, 0}, {1, 0, 0}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1, 1}, {1, 0, 0}, {1, 0, 0}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1, 1}, {1, 0, 0}, {1, 0, 0}};
                }
                shape_width = (GamePlay.square_HW * 3) + (square_gap * 2);
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            case 9:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1, 1}, {0, 0, 1}, {0, 0, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1, 1}, {0, 0, 1}, {0, 0, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1, 1}, {0, 0, 1}, {0, 0, 1}};
                }
                shape_width = (GamePlay.square_HW * 3) + (square_gap * 2);
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            // Shapes 10 and 11 build the same 2 by 2 block, so a refill drawing 1 to 12 lands on
            // it in two of its twelve outcomes.
            case 10:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1}, {1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1}, {1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1}, {1, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 11:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1}, {1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1}, {1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1}, {1, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            // Shape 12 fills all nine cells of a 3 by 3 square.
            case 12:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1, 1}, {1, 1, 1}, {1, 1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1, 1}, {1, 1, 1}, {1, 1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1, 1}, {1, 1, 1}, {1, 1, 1}};
                }
                shape_width = (GamePlay.square_HW * 3) + square_gap;
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            case 13:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 0}, {1, 1}, {1, 0}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 0}, {1, 1}, {1, 0}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 0}, {1, 1}, {1, 0}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            case 14:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{0, 1}, {1, 1}, {1, 0}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{0, 1}, {1, 1}, {1, 0}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{0, 1}, {1, 1}, {1, 0}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            // Shape 15 is the five-cell plus, and its matrix reads the same after
            // transpose_of_Matrix turns it.
            case 15:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{0, 1, 0}, {1, 1, 1}, {0, 1, 0}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{0, 1, 0}, {1, 1, 1}, {0, 1, 0}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{0, 1, 0}, {1, 1, 1}, {0, 1, 0}};
                }
                shape_width = (GamePlay.square_HW * 3) + square_gap;
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            case 16:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1, 1}, {0, 1, 0}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1, 1}, {0, 1, 0}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1, 1}, {0, 1, 0}};
                }
                shape_width = (GamePlay.square_HW * 3) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 17:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{0, 1}, {1, 1}, {0, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{0, 1}, {1, 1}, {0, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{0, 1}, {1, 1}, {0, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            // Shapes 18 and 19 store the same matrix, and shape 20 is its mirror image.
            case 18:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1, 0}, {0, 1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1, 0}, {0, 1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1, 0}, {0, 1, 1}};
                }
                shape_width = (GamePlay.square_HW * 3) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 19:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1, 0}, {0, 1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1, 0}, {0, 1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1, 0}, {0, 1, 1}};
                }
                shape_width = (GamePlay.square_HW * 3) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 20:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{0, 1, 1}, {1, 1, 0}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{0, 1, 1}, {1, 1, 0}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{0, 1, 1}, {1, 1, 0}};
                }
                shape_width = (GamePlay.square_HW * 3) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 21:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 0}, {1, 1}, {0, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 0}, {1, 1}, {0, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 0}, {1, 1}, {0, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            // Shapes 22 to 25 are five-cell U forms, each open on one side: top, bottom, right and
            // left, in that order.
            case 22:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 0, 1}, {1, 1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 0, 1}, {1, 1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 0, 1}, {1, 1, 1}};
                }
                shape_width = (GamePlay.square_HW * 3) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 23:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1, 1}, {1, 0, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1, 1}, {1, 0, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1, 1}, {1, 0, 1}};
                }
                shape_width = (GamePlay.square_HW * 3) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 24:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1}, {1, 0}, {1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1}, {1, 0}, {1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1}, {1, 0}, {1, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            case 25:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1}, {0, 1}, {1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1}, {0, 1}, {1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1}, {0, 1}, {1, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 3;
                create_group(shapePos);
                break;
            // Shapes 26 and 27 lack the top-left and top-right cell respectively; shape 28 stores
            // the same matrix as shape 7.
            case 26:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{0, 1}, {1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{0, 1}, {1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{0, 1}, {1, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 27:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 0}, {1, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 0}, {1, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 0}, {1, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
            case 28:
                if (shapePos == 1) {
                    shape1Array = new int[][]{{1, 1}, {0, 1}};
                }
                if (shapePos == 2) {
                    shape2Array = new int[][]{{1, 1}, {0, 1}};
                }
                if (shapePos == 3) {
                    shape3Array = new int[][]{{1, 1}, {0, 1}};
                }
                shape_width = (GamePlay.square_HW * 2) + square_gap;
                shape_height = GamePlay.square_HW * 2;
                create_group(shapePos);
                break;
        }
    }

    // For Creating again Group and set image on Them
    private void create_group(int shapePos) {
        // Each branch gives the slot's group its unscaled size, centres its origin, places it in
        // the tray, names it and fills it with one image per 1 in the matrix. The name matches the
        // shapeName strings that transpose_of_Matrix and creating_Nshape test.
        if (shapePos == 1) {
            shape1.setSize(shape_width, shape_height);
            // This is set after setSize because the origin is taken from the new width and height;
            // it makes the later 0.5 scale shrink the piece toward its centre.
            shape1.setOrigin((shape1.getWidth() / 2), (shape1.getHeight() / 2));
            // Slot x positions are 510, 660 and 810; slot 1 sits at y 10 and the other two at y
            // 30. These are bottom-left corners before scaling.
            shape1.setPosition(510, 10);
            shape1.setName("shape1");
            shape1.setTouchable(Touchable.enabled);
            // nextInt(5) + 1 yields 1 to 5, so index 0 of Load_Bitmap.square is never chosen here.
            shape1_color = new Random().nextInt(5) + 1;
            // Rows run bottom to top and columns right to left. Each image's place comes from its
            // indices alone, so this order only sets the order in which children are added.
            for (int row = (shape1Array.length - 1); row >= 0; row--) {
                for (int col = shape1Array[row].length - 1; col >= 0; col--) {
                    if (shape1Array[row][col] == 1) {
                        // A new Sprite copied from the one in Load_Bitmap.square, so each image
                        // gets its own copy.
                        Sprite sprite = new Sprite(Load_Bitmap.square[shape1_color]);
                        Image img = new Image(sprite);
                        img.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        img.setOrigin((GamePlay.square_HW / 2f), (GamePlay.square_HW / 2f));
                        // x steps by square_HW plus square_gap per column, and y flips the rows so
                        // that row 0 is highest. In a 3-row matrix, the cell at row 0, col 2 lands
                        // at (2*(square_HW+square_gap), 2*(square_HW+square_gap)), the top right.
                        img.setPosition((col * GamePlay.square_HW) + (square_gap * col), ((shape1Array.length - 1 - row) * GamePlay.square_HW) + ((shape1Array.length - 1 - row) * square_gap));
                        shape1.addActor(img);
                        // With each square untouchable, a touch inside the group's bounds reaches
                        // the named group itself rather than a square.
                        img.setTouchable(Touchable.disabled);
                    }
                }
            }
            GamePlay.stage.addActor(shape1);
            // The group is scaled after it is added. With the origin at its centre, a 190 by 180
            // group at x 510 appears from x 557.5 to 652.5.
            shape1.setScale(0.5f);
            // Only a box not yet on the stage goes to the end of its child list, above the piece;
            // addActor leaves a box already there in place, so later pieces lie above it.
            GamePlay.stage.addActor(GamePlay.box1);
        } else if (shapePos == 2) {
            shape2.setSize(shape_width, shape_height);
            shape2.setOrigin((shape2.getWidth() / 2), (shape2.getHeight() / 2));
            // Same steps as slot 1; only the position, name, colour field and box differ.
            shape2.setPosition(660, 30);
            shape2.setName("shape2");
            shape2.setTouchable(Touchable.enabled);
            shape2_color = new Random().nextInt(5) + 1;
            for (int row = (shape2Array.length - 1); row >= 0; row--) {
                for (int col = shape2Array[row].length - 1; col >= 0; col--) {
                    if (shape2Array[row][col] == 1) {
                        Sprite sprite = new Sprite(Load_Bitmap.square[shape2_color]);
                        Image img = new Image(sprite);
                        img.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        img.setOrigin((GamePlay.square_HW / 2f), (GamePlay.square_HW / 2f));
                        img.setPosition((col * GamePlay.square_HW) + (square_gap * col), ((shape2Array.length - 1 - row) * GamePlay.square_HW) + ((shape2Array.length - 1 - row) * square_gap));
                        img.setTouchable(Touchable.disabled);
                        shape2.addActor(img);
                    }
                }
            }
            GamePlay.stage.addActor(shape2);
            shape2.setScale(0.5f);
            GamePlay.stage.addActor(GamePlay.box2);
        } else if (shapePos == 3) {
            shape3.setSize(shape_width, shape_height);
            shape3.setOrigin((shape3.getWidth() / 2), (shape3.getHeight() / 2));
            // Slot 3 sits 150 to the right of slot 2, on the same y.
            shape3.setPosition(810, 30);
            shape3.setName("shape3");
            shape3.setTouchable(Touchable.enabled);
            shape3_color = new Random().nextInt(5) + 1;
            for (int row = (shape3Array.length - 1); row >= 0; row--) {
                for (int col = shape3Array[row].length - 1; col >= 0; col--) {
                    if (shape3Array[row][col] == 1) {
                        Sprite sprite = new Sprite(Load_Bitmap.square[shape3_color]);
                        Image img = new Image(sprite);
                        img.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        img.setOrigin((GamePlay.square_HW / 2f), (GamePlay.square_HW / 2f));
                        img.setTouchable(Touchable.disabled);
                        img.setPosition((col * GamePlay.square_HW) + (square_gap * col), ((shape3Array.length - 1 - row) * GamePlay.square_HW) + ((shape3Array.length - 1 - row) * square_gap));
                        shape3.addActor(img);
                    }
                }
            }
            GamePlay.stage.addActor(shape3);
            shape3.setScale(0.5f);
            GamePlay.stage.addActor(GamePlay.box3);
        }
    }

    // Rotates the matrix of the named shape and rebuilds its group
    public static void transpose_of_Matrix(int[][] arr, String shapeName) {
        // Builds the turned matrix, then replaces the matrix and group of the slot named by
        // shapeName and redraws every cell with GamePlay.color. A name other than shape1, shape2
        // or shape3 changes no slot.
        int[][] my_Arr;
        // The result has arr's column count as its rows and arr's row count as its columns. Only
        // arr[0].length is read, so arr needs at least one row and rows of equal length; an empty
        // arr throws ArrayIndexOutOfBoundsException.
        my_Arr = new int[arr[0].length][arr.length];
        for (int i = 0; i < my_Arr.length; i++) {
            int k = 0;
            for (int j = 0; j < my_Arr[i].length; j++) {
                // k always equals j, so row i of the result is column i of arr read from bottom to
                // top, a quarter turn clockwise. Shape 8, {{1,1,1},{1,0,0},{1,0,0}}, becomes
                // {{1,1,1},{0,0,1},{0,0,1}}, which is shape 9; a flat {{1,1,1}} becomes
                // {{1},{1},{1}}.
                my_Arr[i][j] = arr[(arr.length - k) - 1][i];
                k++;
            }
        }
        //for First Shape on place
        if (shapeName.equals("shape1")) {
            // The slot's matrix becomes the turned copy before the rebuild, since the loop below
            // draws from shape1Array.
            shape1Array = my_Arr;
            float  wd = shape1.getHeight(), hgt = shape1.getWidth(), xx = (82.5f - (shape1.getHeight() / 2)), yy = newPosition - (shape1.getWidth() / 2);
            // The old group leaves the stage along with its images. All size reads must come
            // before this and the reassignment below, because a new Group starts at zero size.
            shape1.remove();
            shape1 = new Group();
            shape1.setSize(wd, hgt);
            shape1.setOrigin((shape1.getWidth() / 2), (shape1.getHeight() / 2));
            shape1.setPosition(xx, yy);
            shape1.setName("shape1");
            // The colour comes from GamePlay.color, not from the slot's earlier random colour, so
            // the caller must first set it to a valid Load_Bitmap.square index.
            shape1_color = GamePlay.color;
            for (int row = (shape1Array.length - 1); row >= 0; row--) {
                for (int col = shape1Array[row].length - 1; col >= 0; col--) {
                    if (shape1Array[row][col] == 1) {
                        // Unlike create_group, this takes the sprite in Load_Bitmap.square itself
                        // rather than a copy, so each rotate call changes that shared sprite for
                        // every later user.
                        Sprite sprite = Load_Bitmap.square[shape1_color];
                        sprite.rotate(-90);
                        Image img = new Image(sprite);
                        img.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        img.setOrigin((GamePlay.square_HW / 2f), (GamePlay.square_HW / 2f));
                        img.setTouchable(Touchable.disabled);
                        img.setPosition((col * GamePlay.square_HW) + (square_gap * col), ((shape1Array.length - 1 - row) * GamePlay.square_HW) + ((shape1Array.length - 1 - row) * square_gap));
                        shape1.addActor(img);
                    }
                }
            }
            GamePlay.stage.addActor(shape1);
            GamePlay.stage.addActor(GamePlay.box1);
            // During the help stage, the help image is passed to addActor again after the rebuilt
            // slot 1 group, in the same way as the box.
            if (!GamePlay.help_Complete) {
                GamePlay.stage.addActor(GamePlay.helpImg);
            }
            // Scaling comes after the images are added, and the origin set above keeps the
            // half-size piece centred on (82.5, newPosition).
            shape1.setScale(0.5f);
        }
        //for Second Shape on Place
        if (shapeName.equals("shape2")) {
            shape2Array = my_Arr;
            // Slot 2 centres on x 242.5, which is 160 to the right of slot 1, with the same swap
            // of width and height.
            float  wd = shape2.getHeight(), hgt = shape2.getWidth(), xx = (242.5f - (shape2.getHeight() / 2)), yy = newPosition - (shape2.getWidth() / 2);
            shape2.remove();
            shape2 = new Group();
            shape2.setSize(wd, hgt);
            shape2.setOrigin((shape2.getWidth() / 2), (shape2.getHeight() / 2));
            shape2.setPosition(xx, yy);
            shape2.setName("shape2");
            shape2_color = GamePlay.color;
            for (int row = (shape2Array.length - 1); row >= 0; row--) {
                for (int col = shape2Array[row].length - 1; col >= 0; col--) {
                    if (shape2Array[row][col] == 1) {
                        Sprite sprite = Load_Bitmap.square[shape2_color];
                        sprite.rotate(-90);
                        Image img = new Image(sprite);
                        img.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        img.setOrigin((GamePlay.square_HW / 2f), (GamePlay.square_HW / 2f));
                        // Each square turns 90 degrees about its own centre, so it stays inside
                        // its cell. Slot 1 images are not turned, and slot 3 images turn -90.
                        img.rotateBy(90);
                        img.setTouchable(Touchable.disabled);
                        img.setPosition((col * GamePlay.square_HW) + (square_gap * col), ((shape2Array.length - 1 - row) * GamePlay.square_HW) + ((shape2Array.length - 1 - row) * square_gap));
                        shape2.addActor(img);
                    }
                }
            }
            GamePlay.stage.addActor(shape2);
            GamePlay.stage.addActor(GamePlay.box2);

            shape2.setScale(0.5f);
        }
        //for Third Shape on Place
        if (shapeName.equals("shape3")) {
            shape3Array = my_Arr;
            // Slot 3 centres on x 402.5, another 160 along.
            float  wd = shape3.getHeight(), hgt = shape3.getWidth(),
                    xx = (402.5f - (shape3.getHeight() / 2)),
                    yy = newPosition - (shape3.getWidth() / 2);
            shape3.remove();
            shape3 = new Group();
            shape3.setSize(wd, hgt);

            shape3.setOrigin((shape3.getWidth() / 2), (shape3.getHeight() / 2));
            shape3.setPosition(xx, yy);
            shape3.setName("shape3");
            shape3_color = GamePlay.color;
            for (int row = (shape3Array.length - 1); row >= 0; row--) {
                for (int col = shape3Array[row].length - 1; col >= 0; col--) {
                    if (shape3Array[row][col] == 1) {
                        Sprite sprite = Load_Bitmap.square[shape3_color];
                        sprite.rotate(-90);
                        Image img = new Image(sprite);
                        img.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        img.setOrigin((GamePlay.square_HW / 2f), (GamePlay.square_HW / 2f));
                        img.rotateBy(-90);
                        img.setTouchable(Touchable.disabled);
                        img.setPosition((col * GamePlay.square_HW) + (square_gap * col), ((shape3Array.length - 1 - row) * GamePlay.square_HW) + ((shape3Array.length - 1 - row) * square_gap));
                        shape3.addActor(img);
                    }
                }
            }
            GamePlay.stage.addActor(shape3);
            GamePlay.stage.addActor(GamePlay.box3);

            shape3.setScale(0.5f);
        }
    }

    // set position to next position
    public static void creating_Nshape(String shapeName) {

        // Rebuilds the named slot's group from its current matrix without turning it, keeping its
        // size and centring it on the same points as transpose_of_Matrix. It has the same needs as
        // that method: a built slot and GamePlay.color set.
        if (shapeName.equals("shape1")) {

            // wd and hgt take the height and the width, but setSize below passes them back as
            // (hgt, wd), so the size is unchanged. A 190 by 60 group stays 190 by 60 and is placed
            // at (-12.5, 120).
            float  wd = shape1.getHeight(), hgt = shape1.getWidth(), xx = (82.5f - (shape1.getWidth() / 2)), yy = newPosition - (shape1.getHeight() / 2);
            shape1.remove();
            shape1 = new Group();
            shape1.setSize(hgt, wd);
            shape1.setOrigin((shape1.getWidth() / 2), (shape1.getHeight() / 2));
            shape1.setPosition(xx, yy);
            shape1.setName("shape1");
            shape1_color = GamePlay.color;
            // shape1Array is drawn as it stands, so a matrix already turned by transpose_of_Matrix
            // stays turned.
            for (int row = (shape1Array.length - 1); row >= 0; row--) {
                for (int col = shape1Array[row].length - 1; col >= 0; col--) {
                    if (shape1Array[row][col] == 1) {
                        Sprite sprite = Load_Bitmap.square[shape1_color];
                        sprite.rotate(-90);
                        Image img = new Image(sprite);
                        img.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        img.setOrigin((GamePlay.square_HW / 2f), (GamePlay.square_HW / 2f));
                        img.setPosition((col * GamePlay.square_HW) + (square_gap * col), ((shape1Array.length - 1 - row) * GamePlay.square_HW) + ((shape1Array.length - 1 - row) * square_gap));
                        shape1.addActor(img);
                        img.setTouchable(Touchable.disabled);
                    }
                }
            }
            GamePlay.stage.addActor(shape1);
            GamePlay.stage.addActor(GamePlay.box1);
            shape1.setScale(0.5f);
        }
        if (shapeName.equals("shape2")) {

            // Slots 2 and 3 read width and height without the swap, which gives the same result as
            // slot 1.
            float  wd = shape2.getWidth(), hgt = shape2.getHeight(),
                    xx = (242.5f - (shape2.getWidth() / 2)),
                    yy = newPosition - (shape2.getHeight() / 2);
            // Size and position are read before remove and the reassignment, for the same
            // zero-size reason as in transpose_of_Matrix.
            shape2.remove();
            shape2 = new Group();
            shape2.setSize(wd, hgt);
            shape2.setOrigin((shape2.getWidth() / 2), (shape2.getHeight() / 2));
            shape2.setPosition(xx, yy);
            shape2.setName("shape2");
            shape2_color = GamePlay.color;
            for (int row = (shape2Array.length - 1); row >= 0; row--) {
                for (int col = shape2Array[row].length - 1; col >= 0; col--) {
                    if (shape2Array[row][col] == 1) {
                        Sprite sprite = Load_Bitmap.square[shape2_color];
                        sprite.rotate(-90);
                        Image img = new Image(sprite);
                        img.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        img.setOrigin((GamePlay.square_HW / 2f), (GamePlay.square_HW / 2f));
                        img.rotateBy(90);
                        img.setPosition((col * GamePlay.square_HW) + (square_gap * col), ((shape2Array.length - 1 - row) * GamePlay.square_HW) + ((shape2Array.length - 1 - row) * square_gap));
                        shape2.addActor(img);
                        img.setTouchable(Touchable.disabled);
                    }
                }
            }
            GamePlay.stage.addActor(shape2);
            GamePlay.stage.addActor(GamePlay.box2);
            shape2.setScale(0.5f);
        }
        if (shapeName.equals("shape3")) {

            float  wd = shape3.getWidth(), hgt = shape3.getHeight(),
                    xx = (402.5f - (shape3.getWidth() / 2)),
                    yy = newPosition - (shape3.getHeight() / 2);
            shape3.remove();

            shape3 = new Group();
            shape3.setSize(wd, hgt);
            shape3.setOrigin((shape3.getWidth() / 2), (shape3.getHeight() / 2));
            shape3.setPosition(xx, yy);
            shape3.setName("shape3");
            shape3_color = GamePlay.color;
            for (int row = (shape3Array.length - 1); row >= 0; row--) {
                for (int col = shape3Array[row].length - 1; col >= 0; col--) {
                    if (shape3Array[row][col] == 1) {
                        Sprite sprite = Load_Bitmap.square[shape3_color];
                        sprite.rotate(-90);
                        Image img = new Image(sprite);
                        img.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        img.setOrigin((GamePlay.square_HW / 2f), (GamePlay.square_HW / 2f));
                        // As in transpose_of_Matrix, slot 3 squares turn -90 and slot 2 squares
                        // turn 90 about their centres.
                        img.rotateBy(-90);
                        img.setPosition((col * GamePlay.square_HW) + (square_gap * col), ((shape3Array.length - 1 - row) * GamePlay.square_HW) + ((shape3Array.length - 1 - row) * square_gap));
                        shape3.addActor(img);
                        img.setTouchable(Touchable.disabled);
                    }
                }
            }
            GamePlay.stage.addActor(shape3);
            GamePlay.stage.addActor(GamePlay.box3);
            // Every rebuild ends at half scale, matching the pieces built by create_group.
            shape3.setScale(0.5f);
        }
    }
}
