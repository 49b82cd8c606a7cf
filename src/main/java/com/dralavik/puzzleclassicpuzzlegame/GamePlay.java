/*
 * Runs the block-placing puzzle screen: a 10 by 10 board held in board_Matrix, a tray of three
 * pieces supplied by GenerateShape, and in time mode a countdown from 10:00. A press on a tray
 * slot selects a piece. Dragging moves it while overlapid and isDummyExit find the cell under it
 * and printChecking previews the lines it would complete. Release either stamps it through
 * shapeShadowPrint and clears full lines in destroy_Col and destroy_Row, or sends it back to the
 * tray, and a tap without a drag rotates it. Three stages share one 480 by 800 camera, and cell
 * images are tied to board cells by user-object keys made of the row digit followed by the column
 * digit. After each release is_GameOver tests whether any tray piece still fits; if none does, it
 * offers the reward panel or freezes the board through getImage before transfer switches to the
 * game-over screen.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as screen, gesture listener and raw input processor; every gesture and raw-input callback
 * here returns false, so in the multiplexer built by show the events also reach the stage
 * listener, and tap does its work before returning false.
 */
public class GamePlay implements Screen,GestureDetector.GestureListener,InputProcessor{

	/**
	 * Points at the most recently constructed instance.
	 */
	public static GamePlay gamePlay;
	/**
	 * Static and set true only at the end of the tutorial in help(); while false, the pause
	 * button, back key, piece presses, drags and taps are ignored.
	 */
	public static boolean help_Complete;
	/**
	 * Virtual screen size, fixed at 480 by 800 to match the camera viewport; every position in
	 * this class is in these units, with y growing upward.
	 */
	static float width ,height;
	/**
	 * One point per cleared cell, added in destroy_Col and destroy_Row; each new instance resets
	 * it to 0.
	 */
	public static int score;
	/**
	 * While true, stageBasic stops acting, which freezes the countdown, and piece presses are
	 * ignored; stage and stageAnim keep acting.
	 */
	public static boolean ispause;
	static OrthographicCamera camera;
	/**
	 * Side of one board cell in pixels (44), so the board spans 440 by 440.
	 */
	static float square_HW;
	/**
	 * Placed-square images gathered by getImage and switched to the frozen image one by one at the
	 * end of a game.
	 */
	static ArrayList<Image> al=new ArrayList<Image>();
	static Image box1,box2,box3;
	static boolean is_gameOver;


	/**
	 * Board state indexed [row][column], with row 0 at the top of the screen; 0 is empty and a
	 * positive value is the colour index of the square there.
	 */
	static int[][] board_Matrix;
	/**
	 * Scratch copy of the board with the dragged piece stamped in, used only to preview the lines
	 * it would complete.
	 */
	static int[][] tempmat;
	/**
	 * Pieces still in the tray; set to 3 when a set is dealt and decremented in shapeShadowPrint,
	 * and touchup deals a new set when it reaches 0.
	 */
	public static int shape_left;
	/**
	 * top_gap puts the bottom edge of row 0 at height - top_gap = 635, left_gap puts column 0 at x
	 * 20, and square_gap is 0, so every gap term in the cell formulas vanishes.
	 */
	static float top_gap,left_gap,square_gap;
	SpriteBatch batch;
	SpriteBatch batch1;
	Group board_group;
	/**
	 * Row count and cell array of the selected piece, copied from GenerateShape on press;
	 * isDummyExit and shapeShadowPrint walk the piece through these.
	 */
	public static int traverseI;
	public static int[][] traverseJ;
	/**
	 * Colour index of the selected piece; the clear animation reads animation[color-1], so it has
	 * to lie between 1 and 5.
	 */
	public static int color;
	/**
	 * Ghost copy of the dragged piece, built by checkShadow and moved onto the grid cell the piece
	 * would occupy.
	 */
	Group shadowGroup;
	/**
	 * False while a newly dealt tray is sliding in; render calls shapeComing every frame until
	 * shape3's move finishes and sets it true.
	 */
	static boolean shape_reach;
	static int col, rows;
	static float movex=0;
	/**
	 * Holds the squares from changeImage that recolour the lines the dragged piece would complete.
	 */
	Group groupColor;

	/**
	 * stageBasic holds background, board, labels and timer, stageAnim the clear animations, and
	 * stage the pieces, boxes, placed squares and overlays; render draws them in that order, so
	 * later ones cover earlier ones.
	 */
	static Stage stage,stageAnim;
	/**
	 * Board side in cells; also the divisor that packs cell indices as row*10+column, and in
	 * render the percent threshold for chaining effects.
	 */
	public static int row_colSize=10;
	/**
	 * Y of the tray slot centres; pieces and boxes are centred here at x 82.5, 242.5 and 402.5.
	 */
	public static float blockNewPosition=150;
	/**
	 * Row and column of the bottom-left cell where the dragged piece last fitted, set by
	 * isDummyExit; -1 marks no fit.
	 */
	int p=-1,q=-1;
	/**
	 * Index into al for the freeze sequence in getImage; each repeated step advances it by one.
	 */
	public static int count=0;

	Group groupReward;
	Image rewardImg;
	Image close;
	Image playbtn;
	static Image pause,resume;
	boolean isFinish,is_drag;
	boolean shape_touch;
	static Actor actor;
	/**
	 * Cell indices (row*10+column) of the lines the dragged piece would complete, filled by
	 * printChecking.
	 */
	ArrayList<Integer> ImageChange=new ArrayList<Integer>();
	/**
	 * Keys of cells cleared by the last move, as row digit then column digit (row 3, column 5
	 * gives "35"); they match the user objects of placed squares so those images can be found and
	 * removed. destroy_Col resets it at its start.
	 */
	ArrayList<String> altemp=new ArrayList<String>();
	static float downX;
	static float downY;
	Image board_Image;
	/**
	 * One particle effect per cleared cell of the last clear; render starts them one after another
	 * along the cleared line.
	 */
	static ParticleEffect[][] peffect;
	/**
	 * Cleared cells of full rows from destroy_Col and help, each as (column, row, colour).
	 */
	static ArrayList<Vector3> alparticleCol=new ArrayList<Vector3>();
	/**
	 * Cleared cells of full columns from destroy_Row, each as (column, row, colour), leaving out
	 * cells already cleared as part of a row.
	 */
	static ArrayList<Vector3> alparticleRows=new ArrayList<Vector3>();
	static float fontPosition=25;
	/**
	 * Gap in pixels between the finger and the dragged piece's bottom edge, so the piece sits
	 * above the touch point.
	 */
	public static float shapeForward = 60;
	boolean isbreak,ismove;
	/**
	 * Result of the latest overlapid call; touchup places the piece only when it is true.
	 */
	public boolean isBlockExist;
	/**
	 * Piece group that last fitted; touchup passes it to shapeShadowPrint on release.
	 */
	public Group blockGroup;
	static Stage stageBasic;
	Actor timeActor;
	public static int best_score,timeM_best_score;
	/**
	 * Seconds left and number of countdown repeats; 600 seconds shows as 10:00.
	 */
	private int tempTime=600;
	private int time=600;

	static FontActor bestScoreFinal;
	Image rect;
	static FontActor label_score1,TimeFont;
	static Image helpImg;

	public GamePlay() {
		gamePlay=this;
		camera=new OrthographicCamera();
		// Runs before the viewport is sized; the call after the size is assigned is the one that
		// centres the camera on 240, 400.
		camera.position.set(camera.viewportWidth / 2,camera.viewportHeight / 2, 0);
		batch= new SpriteBatch();
		batch1= new SpriteBatch();
		width=480;
		height=800;
		camera.viewportHeight=800;
		camera.viewportWidth=480;

		camera.position.set(camera.viewportWidth / 2,camera.viewportHeight / 2, 0);
		camera.update();

		shape_left=0;
		col=rows=row_colSize;
		top_gap=165;
		left_gap=20;
		square_gap=0;
		score=0;
		square_HW=44;

		board_group=new Group();
		shadowGroup=new Group();
		groupColor=new Group();
		groupReward=new Group();
		groupReward.setSize(width, height);
		groupReward.setTouchable(Touchable.enabled);

		stage=new Stage();
		stageAnim=new Stage();
		stageBasic=new Stage();
		// Touch targets for the three tray slots, 145 by 145 and centred on the slot positions;
		// touchDown maps a hit on a piece to its box, so either selects the slot.
		box1=new Image(Load_Bitmap.box);
		box1.setSize(95+50, 95+50);
		box1.setOrigin(box1.getWidth()/2, box1.getHeight()/2);
		box1.setName("box1");
		// Slot 1 centre minus half the box gives x 82.5 - 72.5 = 10 and y 150 - 72.5 = 77.5.
		box1.setPosition(82.5f-box1.getWidth()/2, blockNewPosition-box1.getHeight()/2);
		box1.setTouchable(Touchable.enabled);

		box2=new Image(Load_Bitmap.box);
		box2.setSize(95+50, 95+50);
		box2.setOrigin(box2.getWidth()/2, box2.getHeight()/2);
		box2.setName("box2");
		box2.setPosition(242.5f-box2.getWidth()/2, blockNewPosition-box2.getHeight()/2);
		box2.setTouchable(Touchable.enabled);

		box3=new Image(Load_Bitmap.box);
		box3.setSize(95+50, 95+50);
		box3.setOrigin(box3.getWidth()/2, box3.getHeight()/2);
		box3.setName("box3");
		box3.setPosition(402.5f-box3.getWidth()/2, blockNewPosition-box3.getHeight()/2);
		box3.setTouchable(Touchable.enabled);

		// Reward overlay: a full-screen rect plus panel, play and close buttons, where only play
		// and close take touches; rewardVideo adds the whole group to stage.
		rect=new Image(Load_Bitmap.rect);
		rect.setSize(width, height);
		rect.setOrigin(rect.getWidth()/2, rect.getHeight()/2);
		rect.setPosition(width/2 - rect.getWidth()/2,height/2 - rect.getHeight()/2);
		rect.setTouchable(Touchable.disabled);
		groupReward.addActor(rect);


		rewardImg=new Image(Load_Bitmap.rewardpannel);
		rewardImg.setSize(175+87, 106+47);
		rewardImg.setOrigin(rewardImg.getWidth()/2, rewardImg.getHeight()/2);
		rewardImg.setPosition(width/2 - rewardImg.getWidth()/2, height/2 - rewardImg.getHeight()/2);
		rewardImg.setTouchable(Touchable.disabled);
		groupReward.addActor(rewardImg);


		playbtn=new Image(Load_Bitmap.playbtn);
		playbtn.setSize(100+68, 48+13);
		playbtn.setOrigin(playbtn.getWidth()/2, playbtn.getHeight()/2);
		playbtn.setPosition(width/2 - playbtn.getWidth()/2, height/2 - playbtn.getHeight()/2-95);
		playbtn.setName("platBtn");
		playbtn.setTouchable(Touchable.enabled);
		groupReward.addActor(playbtn);


		close=new Image(Load_Bitmap.close);
		close.setSize(43, 44);
		close.setOrigin(close.getWidth()/2, close.getHeight()/2);
		close.setPosition((width/2) - close.getWidth()/2+127, ((height/2) - close.getHeight()/2+75));
		close.setName("close");
		close.setTouchable(Touchable.enabled);
		groupReward.addActor(close);

		// Countdown label, starting at 10:00; it is added to stageBasic only in time mode.
		TimeFont=new FontActor(320, 770, "10:00",1, 0.52f);
		TimeFont.setScale(0.52f);
		TimeFont.setTouchable(Touchable.disabled);

		timeActor=new Actor();
		timeActor.setTouchable(Touchable.disabled);
		// timeActor joins stageBasic only in time mode; its actions are attached either way, but
		// an actor's actions run only when its stage acts it, so the countdown advances only in
		// time mode and only while stageBasic acts, which render skips during pause.
		if(MainMenu.time_Mode)
			stageBasic.addActor(timeActor);
		{
			// Repeats time (600) times a wait of 0.99 s followed by one decrement of tempTime,
			// then ends the game.
			timeActor.addAction(Actions.sequence(
					Actions.repeat(time,
							Actions.sequence(Actions.delay(.99f),new RunnableAction() {
								@Override
								public void run() {
									tempTime--;
									// Formats mm:ss with leading zeros: tempTime 65 gives min 1
									// and sec 5, shown as "01:05", and 599 gives "09:59".
									int min=tempTime/60;
									int sec=tempTime%60;
									if(sec>=10&& min>=10){
										TimeFont.setText(""+min+":"+sec);	
									}
									else if(sec<10&& min<10){

										TimeFont.setText("0" + min + ":" + "0" + sec);

									}
									else if(min>=10&& sec<10){
										TimeFont.setText(""+min+":"+"0"+sec);
									}
									else if(min<10&& sec>=10){
										TimeFont.setText("0"+min+":"+sec);
									}
								}
							})
							),
					new RunnableAction() {
						@Override
						public void run() {
							// Runs after the last repeat: time is up, so the best timed score is
							// updated and submitted, and transfer, seeing is_gameOver true,
							// switches to the game-over screen.
							is_gameOver=true;
							if(timeM_best_score < score)
								timeM_best_score=score;
							MainClass.amanager.submitScore1(timeM_best_score);
							transfer();

						}
					}
					));
		
		}


		//initialize matrix
		board_Matrix=new int[rows][col];
		tempmat=new int[rows][col];
		// Background image depends on the mode.
		Image img_bg=!MainMenu.time_Mode ? new Image(Load_Bitmap.play_bg):new Image(Load_Bitmap.play_bg1);
		img_bg.setSize(width, height);
		img_bg.setOrigin(width/2, height/2);
		img_bg.setPosition(0, 0);
		img_bg.setTouchable(Touchable.disabled);
		stageBasic.addActor(img_bg);

		// Draws the checkerboard: cells with even row+column use mat2, the others mat1. Cell (i,
		// j) sits at x = 20 + 44j and y = 800 - (165 + 44i), so cell (0,0) is at (20, 635) and
		// cell (9,9) at (416, 239).
		for(int i=0;i<rows;i++){	
			for(int j=0;j<col;j++){
				board_Matrix[i][j]=0;
				tempmat[i][j]=0;
				if((j+i)%2==0){
					board_Image=new Image(Load_Bitmap.mat2);
					board_Image.setOrigin(square_HW/2, square_HW/2);	
					board_Image.setPosition(left_gap+j*square_HW+j*square_gap, height - (top_gap+square_HW*i+square_gap*i));
					board_Image.setTouchable(Touchable.disabled);
				}
				else
					board_Image=new Image(Load_Bitmap.mat1);
				board_Image.setSize(square_HW, square_HW);
				board_Image.setOrigin(square_HW/2, square_HW/2);	
				board_Image.setPosition(left_gap+j*square_HW+j*square_gap, height - (top_gap+square_HW*i+square_gap*i));
				board_Image.setName("tempmat");
				board_group.addActor(board_Image);
				board_Image.setTouchable(Touchable.disabled);
			}
		}
		board_group.setName("board");
		board_group.setTouchable(Touchable.disabled);
		stageBasic.addActor(board_group);


		shape_reach=false;
		// All three stages and both batches use the same 480 by 800 camera, so stage coordinates,
		// board formulas and particle drawing agree.
		stage.getViewport().setCamera(camera);
		stageAnim.getViewport().setCamera(camera);
		stageBasic.getViewport().setCamera(camera);
		batch.setProjectionMatrix(camera.combined);
		batch1.setProjectionMatrix(camera.combined);

		// Deals the first three tray pieces; shape_left is then set to match.
		GenerateShape shape=new GenerateShape();
		shape.pick_Random();
		//blocks left...
		shape_left=3;

		// Label layout differs by mode; in time mode the best-score label is scaled to 0 so it is
		// not seen.
		if(!MainMenu.time_Mode)
			label_score1=new FontActor(305, 776,""+score, 1, 0.35f);
		if(MainMenu.time_Mode)
			{
			label_score1=new FontActor(140, 766,""+score, 1, 0.55f);
			label_score1.setScale(0.55f);
			}
		if(!MainMenu.time_Mode)
			bestScoreFinal=new FontActor(157, 776,String.valueOf(best_score), 1, 0.35f);
		if(MainMenu.time_Mode)
		{
			bestScoreFinal=new FontActor(140, 763,String.valueOf(timeM_best_score), 1, 0.52f);
			bestScoreFinal.setScale(0f);
		}
		
		// pause and resume share one spot; resume is added above pause while paused and removed on
		// resume, and pause is put on stage only in time mode.
		pause=new Image(Load_Bitmap.pause);
		pause.setSize(60,60);
		pause.setOrigin(pause.getWidth()/2,pause.getHeight()/2);
		pause.setName("pause");
		pause.setPosition(400, 723);

		resume=new Image(Load_Bitmap.resume);
		resume.setSize(60,60);
		resume.setOrigin(resume.getWidth()/2,resume.getHeight()/2);
		resume.setName("resume");
		resume.setPosition(400, 723);
		
		
		stageBasic.addActor(label_score1);
		stageBasic.addActor(bestScoreFinal);	
		
		if(MainMenu.time_Mode)
		{
		stageBasic.addActor(TimeFont);
		stage.addActor(pause);
		}
		
		// The particle lists are static, so entries from an earlier game are dropped before help()
		// may add to them.
		alparticleCol.clear();
		alparticleRows.clear();

		// Starts the tutorial if it has not completed; it rotates and moves shape1, so the pieces
		// must already be dealt.
		help();
		
	}

	@Override
	public void show() {
		// Gesture detector first, then this processor, then stage: tap is seen before the stage
		// listener's touchUp, and since each callback here returns false the events also reach the
		// stage.
		InputMultiplexer inputMultiplexer=new InputMultiplexer();
		inputMultiplexer.addProcessor(new GestureDetector(this));
		inputMultiplexer.addProcessor(this);
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Catching the back key lets it reach the stage listener's keyDown.
		Gdx.input.setCatchBackKey(true);
		if(MainMenu.isInterstitial)
			MainClass.amanager.showInterstitial();
		

		// Ignored during the tutorial or when already paused; the pause flag and the resume button
		// take effect only after the 0.2 s press animation.
		pause.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if(help_Complete&&!ispause)
				{
					
					pause.addAction(Actions.sequence(
							Actions.scaleBy(-0.2f, -0.2f,0.1f),
							Actions.scaleBy(0.2f, 0.2f,0.1f), 
							Actions.run(new Runnable() {
								@Override
								public void run() {
									ispause=true;
									stage.addActor(resume);
								}
							})
							));

				}
			}
		});

		// Clears the pause after the same 0.2 s press animation and takes the resume button off
		// the stage.
		resume.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				resume.addAction(Actions.sequence(
						Actions.scaleBy(-0.2f, -0.2f,0.1f),
						Actions.scaleBy(0.2f, 0.2f,0.1f), 
						Actions.run(new Runnable() { 
							@Override
							public void run() {
								ispause=false;
								resume.remove();}
						})));
			}
		});
		
		
		
		
		// One stage listener drives the whole drag cycle: touchDown selects a piece, touchDragged
		// moves it, and touchUp releases it through touchup. Touches handle only pointer 0, and
		// none run once isFinish is set.
		stage.addListener(new ClickListener(){

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// Back leaves for the main menu only after the tutorial; ispause is cleared
				// because it is static and would otherwise carry into the next game.
				if(Keys.BACK==keycode||131==keycode)
				{
					if(help_Complete)
					{
						Game game=(Game)Gdx.app.getApplicationListener();
						game.setScreen(new MainMenu());
						ispause = false;
						return true;
					}
				}

				return false;
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Parks the shadow below the screen, so the ghost checkShadow rebuilds on the
				// first drag stays out of view until it is moved onto the grid.
				shadowGroup.setPosition(0, -200);	
				if(pointer==0 && !isFinish)
				{
					downX=x;
					downY=y;

						if(help_Complete && !ispause){
							// Hit test that respects touchability, so disabled actors are not
							// returned.
							actor=stage.hit(x, y, true);
							// A press on a tray piece counts as a press on its box, which may lie under a newer piece.
							if(actor!=null && actor.getName()!=null && actor.getName().startsWith("shape"))actor=actor.getName().equals("shape1")?box1:actor.getName().equals("shape2")?box2:box3;
							// Accepts the hit only when the named slot still holds a piece; a
							// placed or removed piece leaves its GenerateShape field null.
							if(actor!=null && actor.getName()!=null && ((actor.getName().equals("box1")&&GenerateShape.shape1!=null || actor.getName().equals("box2")&&GenerateShape.shape2!=null || actor.getName().equals("box3")&&GenerateShape.shape3!=null) || actor.getName().equals("shape1")&&GenerateShape.shape1!=null || actor.getName().equals("shape2")&&GenerateShape.shape2!=null || actor.getName().equals("shape3")&&GenerateShape.shape3!=null )){

								// Starts a fresh press: no drag yet, and no fit until overlapid
								// finds one.
								is_drag = ismove = isBlockExist = false;
								if(MainMenu.issound)
									MainClass.soundcontent.getSound("tap").play();

								// A slot's piece is selected only if it is touchable, which
								// inActiveShape turns off. Selecting copies its array, row count
								// and colour for the fit tests, grows its squares to full size,
								// and re-adds groupColor, shadowGroup and the piece so they draw
								// above the rest, the piece over its shadow over the line preview.
								if(((actor.getName().equals("shape1")||actor.getName().equals("box1")) && GenerateShape.shape1 != null && GenerateShape.shape1.isTouchable()))
								{
									traverseI=GenerateShape.shape1Array.length;
									traverseJ=GenerateShape.shape1Array;

									color=GenerateShape.shape1_color;
									//Big Image
									for(Actor square:GenerateShape.shape1.getChildren())
										square.addAction(Actions.scaleTo(1f, 1f,0.4f));

									stage.addActor(groupColor);
									stage.addActor(shadowGroup);
									stage.addActor(GenerateShape.shape1);
								}
								else if (((actor.getName().equals("shape2")||actor.getName().equals("box2")) && GenerateShape.shape2 != null && GenerateShape.shape2.isTouchable()))
								{
									traverseI=GenerateShape.shape2Array.length;
									traverseJ=GenerateShape.shape2Array;
									color=GenerateShape.shape2_color;

									//Big Image
									for(Actor square:GenerateShape.shape2.getChildren())
										square.addAction(Actions.scaleTo(1f, 1f,0.4f));

									stage.addActor(groupColor);
									stage.addActor(shadowGroup);
									stage.addActor(GenerateShape.shape2);
								}
								else if(((actor.getName().equals("shape3")||actor.getName().equals("box3")) && GenerateShape.shape3 != null && GenerateShape.shape3.isTouchable()))
								{
									traverseI=GenerateShape.shape3Array.length;
									traverseJ=GenerateShape.shape3Array;
									color=GenerateShape.shape3_color;
									//Big Image
									for(Actor square:GenerateShape.shape3.getChildren())
										square.addAction(Actions.scaleTo(1f, 1f,0.4f));

									stage.addActor(groupColor);
									stage.addActor(shadowGroup);
									stage.addActor(GenerateShape.shape3);
								}
								// Set even when no slot branch matched, so touchup and tap still
								// run and rely on their own name and null checks.
								shape_touch=true;


							}
						}				
				}

				// Returning true keeps this listener receiving touchDragged and touchUp for the
				// press, including presses that select nothing.
				return true;
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,int pointer) {
				if(pointer==0 &&  !isFinish)
					if(shape_touch && y>downY) {
						if(help_Complete && !ispause){
							if(actor!=null && GenerateShape.shape1!=null && GenerateShape.shape1.isTouchable() && (actor.getName().equals("box1")||actor.getName().equals("shape1")) )
							{
								// Keeps the piece within the screen and above the tray (y over 120
								// for slots 1 and 2, over 140 for slot 3). The piece is centred on
								// the finger horizontally with its bottom edge shapeForward (60)
								// above it; overlapid then tests the fit at that edge and
								// checkShadow updates the ghost.
								if(x>0 && x<width-(GenerateShape.shape1.getWidth()/2-square_HW) && y>(120)&& y<height-GenerateShape.shape1.getHeight()/2){
									GenerateShape.shape1.setScale(1f);
									GenerateShape.shape1.setPosition(x-GenerateShape.shape1.getWidth()/2, shapeForward+y);
									overlapid(x, shapeForward+y,GenerateShape.shape1,GenerateShape.shape1Array);
									checkShadow(GenerateShape.shape1);
								}
							}
							else if(actor!=null && GenerateShape.shape2!=null  && GenerateShape.shape2.isTouchable() && (actor.getName().equals("box2")||actor.getName().equals("shape2")) )
							{
								if(x>0 && x<width-(GenerateShape.shape2.getWidth()/2-square_HW) && y>120 && y<height-GenerateShape.shape2.getHeight()/2){
									GenerateShape.shape2.setScale(1f);
									GenerateShape.shape2.setPosition(x-GenerateShape.shape2.getWidth()/2, shapeForward+y);
									overlapid(x, shapeForward+y,GenerateShape.shape2,GenerateShape.shape2Array);
									checkShadow(GenerateShape.shape2);
								}

							}
							else if(actor!=null && GenerateShape.shape3!=null && GenerateShape.shape3.isTouchable() && (actor.getName().equals("box3")||actor.getName().equals("shape3")))
							{
								if(x>0 && x<width-(GenerateShape.shape3.getWidth()/2-square_HW) && y>140 && y<height-GenerateShape.shape3.getHeight()/2){
									GenerateShape.shape3.setScale(1f);
									GenerateShape.shape3.setPosition(x-GenerateShape.shape3.getWidth()/2, shapeForward+y);
									overlapid(x, shapeForward+y,GenerateShape.shape3,GenerateShape.shape3Array);
									checkShadow(GenerateShape.shape3);
								}
							}
							// Marks the press as a drag even when the position was out of bounds,
							// so tap will not rotate the piece afterwards.
							is_drag = ismove = true;

						}
					}
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(pointer==0 && !isFinish){
					// touchup decides placement; the line preview is dropped whatever the outcome.
					touchup(x,y);
					groupColor.clear();}	
			}
		});




		// Loads five colour sets of six frames each from sprite/<colour>/0<frame>.png; a clear
		// uses set color-1. The frames are rebuilt on every show and released in dispose.
		animation = new TextureRegion[5][6];
		for (int i = 0; i < animation.length; i++) {
			for (int j = 0; j < animation[i].length ; j++)
				animation[i][j] = new TextureRegion(new Texture(Gdx.files.internal("sprite/"+(i+1)+"/0"+(j + 1)+".png")));
		}

		// Play on the reward panel starts the reward video, empties all three tray slots and
		// closes the panel; it neither deals new pieces nor changes shape_left.
		playbtn.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println(" is new generate shape ");
				MainClass.amanager.showRewardVideo();
				if(GenerateShape.shape1 != null){
					GenerateShape.shape1.remove();
					GenerateShape.shape1 = null;
				}
				if(GenerateShape.shape2 != null){
					GenerateShape.shape2.remove();
					GenerateShape.shape2 = null;
				}
				if(GenerateShape.shape3 != null){
					GenerateShape.shape3.remove();
					GenerateShape.shape3 = null;
				}
				groupReward.remove();
				return false;
			}
		});

		// Declining the reward ends the game: isFinish blocks further touches and taps, and
		// getImage freezes the board, then switches screens.
		close.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				groupReward.remove();
				is_gameOver = true;
				isFinish = true;
				getImage();
				return false;
			}
		});
		MainClass.amanager.showhideBanner(false, true);

	}

	/**
	 * Ends a press on a piece; called from the stage listener's touchUp. Does nothing when tap has
	 * already cleared shape_touch (a tap without a drag), during the tutorial or while paused.
	 */
	public void touchup(final float x,final float y){

		if(shape_touch){
			if(help_Complete && !ispause){
				if(actor!=null && (actor.getName().equals("box1")||actor.getName().equals("shape1")))
				{
					// The same shadow clean-up runs for whichever slot was selected.
					GenerateShape.shadow.clear();
					GenerateShape.shadow.remove();
				}				
				else if (actor!=null && (actor.getName().equals("box2")||actor.getName().equals("shape2")))
				{
					GenerateShape.shadow.clear();
					GenerateShape.shadow.remove();
				}
				else if(actor!=null && (actor.getName().equals("box3")||actor.getName().equals("shape3")))
				{
					GenerateShape.shadow.clear();
					GenerateShape.shadow.remove();
				}


				// The last drag position fitted: write the piece to the board at (p, q), reset the
				// fit, clear full lines, and deal three new pieces once the tray is empty.
				// Clearing runs before the game-over test below, so the space it frees counts.
				if(isBlockExist)
				{	
					shapeShadowPrint(p,q,blockGroup);
					
					groupColor.clear();
					p=-1;q=-1;
					if(MainMenu.issound)
						MainClass.soundcontent.getSound("drop").play();

					destroy_Col();

					// shape_reach false makes render slide the new set into the slots through
					// shapeComing.
					if(shape_left==0 && !is_gameOver){
						shape_reach=false;
						shape_left=3;
						GenerateShape pick=new GenerateShape();
						pick.pick_Random();
					}
					shape_touch=false;
					shadowGroup.clear();
					shadowGroup.remove();
           		}	
				else{

					shadowGroup.clear();
					groupColor.remove();
					p=-1;q=-1;
					Group parent=null;
					if(actor!=null && actor.getName()!=null && ((actor.getName().equals("box1")||actor.getName().equals("shape1")) && GenerateShape.shape1!=null && GenerateShape.shape1.isTouchable() ))
						parent=GenerateShape.shape1;
					else if (actor!=null && actor.getName()!=null && ((actor.getName().equals("box2")||actor.getName().equals("shape2")) && GenerateShape.shape2!=null && GenerateShape.shape2.isTouchable() ))
						parent=GenerateShape.shape2;
					else if(actor!=null && actor.getName()!=null && ((actor.getName().equals("box3")||actor.getName().equals("shape3")) && GenerateShape.shape3!=null && GenerateShape.shape3.isTouchable() ))
						parent=GenerateShape.shape3;

					// The piece returns at half scale, slides over 0.4 s to its slot centre, and
					// then GenerateShape.creating_Nshape is called with its name.
					if(parent!=null ){	//check parent not empty 
						if(actor!=null && actor.getName()!=null ){//check actor not empty
							parent.setScale(0.5f);

							ImageChange.clear();
							shadowGroup.remove();
							groupColor.remove();
							if(actor.getName().equals("box1") ||  actor.getName().equals("shape1"))
							{
								// Slot centre minus half the piece width gives its left edge; a
								// 132-wide piece in slot 1 lands at 82.5 - 66 = 16.5.
								movex=82.5f-GenerateShape.shape1.getWidth()/2;
								GenerateShape.shape1.addAction(Actions.sequence(
										Actions.moveTo
										(movex,
												blockNewPosition-GenerateShape.shape1.getHeight()/2, 0.4f),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												GenerateShape.creating_Nshape("shape1");
											}
										} )
										));
							}
							else if (actor.getName().equals("box2") ||actor.getName().equals("shape2"))
							{
								movex=242.5f-GenerateShape.shape2.getWidth()/2;
								GenerateShape.shape2.addAction(Actions.sequence(
										Actions.moveTo
										(movex,
												blockNewPosition-GenerateShape.shape2.getHeight()/2,	 0.4f),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												GenerateShape.creating_Nshape("shape2");
											}
										} )
										));
							}
							else if(actor.getName().equals("box3") ||actor.getName().equals("shape3"))
							{
								movex=402.5f-GenerateShape.shape3.getWidth()/2;
								GenerateShape.shape3.addAction(Actions.sequence(
										Actions.moveTo
										(movex, 
												blockNewPosition-GenerateShape.shape3.getHeight()/2, 0.4f),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												GenerateShape.creating_Nshape("shape3");
											}
										} )
										));
							}


						}}
					shape_touch=false;
					p=-1;q=-1;

				}
				// Runs after every release that got past the checks above, placed or not; it may
				// open the reward panel or end the game.
				is_GameOver();
			}
		}
	}



	/**
	 * Tests whether the dragged piece fits where it is and, if so, previews the lines it would
	 * complete. (cx, cy) is the piece's horizontal centre and its bottom edge.
	 */
	public void overlapid(float cx,float cy,Group shape,int[][] array){
		isBlockExist=false;
		if(shape_touch && help_Complete && !ispause){
			
			// Moves from the centre to the left edge, then 44/10 = 4.4 px right and up, so the
			// sampled point lies just inside the piece's bottom-left corner.
			float x=(cx-shape.getWidth()/2)+square_HW/row_colSize;
			float y=cy+square_HW/row_colSize;
	
			// On a fit, isDummyExit has already stored the bottom-left cell in p and q.
			if(isDummyExit(x, y,shape)){
				shadowGroup.setVisible(true);
				/** storing original backup matrix to temporary matrix */
				for(int i=0;i<row_colSize;i++){
					for(int j=0;j<row_colSize;j++){
						tempmat[i][j]=board_Matrix[i][j];
					}
				}
				/** add particular array block into the temporary matrix */
				for(int i=0;i<array.length;i++){	
					for(int j=0;j<array[i].length;j++){
						if(array[i][j]>0)
							if(p-i>=0 && q+j<col){
								tempmat[p-(array.length-1) + i][q + j]=color;   
							}}}

				printChecking(tempmat, color);
				isBlockExist=true;
				blockGroup=shape;
			}
			else{
				// No fit hides the ghost, drops the preview and clears the fit flag.
				shadowGroup.setVisible(false);
				groupColor.clear();
				isBlockExist=false;
			}
		}
	}


	/**
	 * Collects the cells of every full row and full column of array and shows them in colour.
	 * Indices are row*10+column, and a cell where a full row crosses a full column is added once,
	 * so one row plus one column gives 19 cells.
	 */
	public void printChecking(int[][]array,int colour){
		if(ImageChange.size()>0)
		{
			ImageChange.clear();
			groupColor.clear();
		}

		boolean allfill=true;
		// A row counts as full when every entry is positive; its scan stops at the first empty
		// cell.
		for(int i=0;i<row_colSize;i++){
			for(int j=0;j<row_colSize;j++){
				if(array[i][j]<=0)
				{
					allfill=false;
					break;
				}
				else
					allfill=true;

			}	
			if(allfill) {
				for(int k=0;k<col;k++){
					if(!ImageChange.contains(row_colSize*i+k))
						ImageChange.add(row_colSize*i+k);
				}
			}
		}

		// Same test down each column, reading array[j][i].
		for(int i=0;i<row_colSize;i++){
			for(int j=0;j<row_colSize;j++){
				if(array[j][i]<=0)
				{
					allfill=false;
					break;
				}
				else
					allfill=true;

			}
			if(allfill){
				for(int k=0;k<col;k++){
					if(!ImageChange.contains(row_colSize*k+i))
						ImageChange.add(row_colSize*k+i);
				}}}

		/**set image to column and raws both**/
		if(ImageChange.size()>=rows){
			changeImage(colour);
		}

	}


	/**
	 * A tap on a selected piece rotates it 90 degrees and passes its array to
	 * GenerateShape.transpose_of_Matrix. Because the gesture detector comes first in the
	 * multiplexer, this runs before the stage listener's touchUp, and clearing shape_touch makes
	 * that touchup skip placement.
	 */
	@Override
	public boolean tap(float x, float y, int count, int button) {
		if(!isFinish){
			Group parent=null;
			if(shape_touch && actor!=null && help_Complete ){
				// actor holds a box name here, since touchDown maps piece hits to boxes.
				if(actor.getName().equals("box1")){parent=GenerateShape.shape1;}
				else if(actor.getName().equals("box2")){parent=GenerateShape.shape2;}
				else if(actor.getName().equals("box3")){parent=GenerateShape.shape3;}
			}

			if(parent!=null && shape_touch && actor!=null && help_Complete) 	{
				
				// Shrinks the piece back to tray scale and re-adds the three boxes, which brings
				// them to the top of stage.
				parent.setScale(0.5f);
				stage.addActor(box1);
				stage.addActor(box2);
				stage.addActor(box3);

				// After a drag nothing more happens here, and touchup then places or returns the
				// piece.
				if(!is_drag){
					for(Actor square:parent.getChildren())
						square.addAction(Actions.scaleTo(1f, 1f,0.4f));

					// Only pieces with more than one row or more than one column rotate. Each
					// square spins -90 or +90 at random (MathUtils.random(2) gives 0, 1 or 2, and
					// only 1 picks -90) while the group turns -90, and the array is transposed
					// when the turn ends.
					if ((actor.getName().equals("box1") && GenerateShape.shape1Array.length>1 || actor.getName().equals("box1") && GenerateShape.shape1Array[0].length>1)   &&  GenerateShape.shape1!=null && GenerateShape.shape1.isTouchable() ){
						for(Actor square:parent.getChildren())
							square.addAction(Actions.rotateBy(MathUtils.random(2)==1 ? -90 : 90, 0.2f));
						parent.addAction(Actions.sequence(
								Actions.rotateBy(-90, 0.2f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										GenerateShape.transpose_of_Matrix(GenerateShape.shape1Array,"shape1");						            		   
									}
								})
								));
					}
					else if(((parent.getName().equals("shape2")  && GenerateShape.shape2Array.length>1) || (parent.getName().equals("shape2") && GenerateShape.shape2Array[0].length>1)) &&  GenerateShape.shape2!=null && GenerateShape.shape2.isTouchable() ){
						for(Actor square:parent.getChildren())
							square.addAction(Actions.rotateBy(MathUtils.random(2)==1 ? -90 : 90, 0.2f));
						parent.addAction(Actions.sequence(
								Actions.rotateBy(-90, 0.2f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										GenerateShape.transpose_of_Matrix(GenerateShape.shape2Array,"shape2");						            		   
									}
								})
								));
					}
					else if(((parent.getName().equals("shape3") && GenerateShape.shape3Array.length>1) || (parent.getName().equals("shape3") && GenerateShape.shape3Array[0].length>1)) &&  GenerateShape.shape3!=null && GenerateShape.shape3.isTouchable() ){
						for(Actor square:parent.getChildren())
							square.addAction(Actions.rotateBy(MathUtils.random(2)==1 ? -90 : 90, 0.2f));
						parent.addAction(Actions.sequence(
								Actions.rotateBy(-90, 0.2f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										GenerateShape.transpose_of_Matrix(GenerateShape.shape3Array,"shape3");						            		   
									}
								})
								));
					}
					// Clears the selection so the touchup that follows this tap does nothing.
					shape_touch=false;
				}
			}
		}
		return false;
	}

	/**
	 * Adds one preview square of colour picIndex per index in ImageChange, 5 px larger than a
	 * cell. Index 35 is row 3, column 5, placed at (20 + 5*44, 800 - (165 + 3*44)) = (240, 503).
	 */
	public void changeImage(int picIndex) {

		for(int i=0;i<ImageChange.size();++i)
		{	              
			int x=ImageChange.get(i);
			Sprite tex_img=Load_Bitmap.square[picIndex];

			Image square_Image=new Image(tex_img);
			square_Image.setSize(square_HW + 5,	square_HW + 5);
			square_Image.setOrigin(square_Image.getWidth()/2, square_Image.getHeight()/2);
			square_Image.setPosition(left_gap+ x%row_colSize * square_HW + x%row_colSize * square_gap, height - (top_gap+ square_HW * (x/row_colSize)+square_gap * (x/row_colSize)	));
			groupColor.addActor(square_Image);
		}
	}

	/**
	 * Clears every full column; destroy_Col calls it after clearing rows. For each column i it
	 * walks down the rows j and stops at the first empty cell, but a cell already cleared in a row
	 * still counts as filled through its key in altemp, so a column crossing a cleared row is
	 * still seen as full.
	 */
	public void destroy_Row() {
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < col; j++) {
				if (board_Matrix[j][i] > 0 || altemp.contains("" + j + i))// cell filled or already cleared
				{
					if (j == col - 1)
					{
						// Only cells not yet cleared by a row add a point and a record, so a
						// crossing cell earns one point, not two.
						for (int k = 0; k < col; k++) {
							if (!altemp.contains("" + k + i))
							{
								altemp.add("" + k + i);
								alparticleRows.add(new Vector3(i,k,board_Matrix[k][i]));
								score++;
								board_Matrix[k][i] = 0;

							}
						}
						label_score1.setText(String.valueOf(score));
						// Best score follows the current score, and both labels refresh after each
						// cleared line.
						if(score>best_score)
							best_score=score;
						bestScoreFinal.setText(String.valueOf(best_score));
					}
				}
				else
					break;

			}
	}	

	/**
	 * Per-cell clear animations for the last clear, with flags marking which effects render has
	 * started; the arrays are rebuilt on each clear.
	 */
	static SharkAnimation[][] sharkAnimation;
	static TextureRegion[][] animation;
	static boolean[][]bool;
	/**
	 * Clears every full row, calls destroy_Row for the columns, starts the clear animations and
	 * removes the cleared squares' images from stage. Each cleared cell adds one point, so a full
	 * row is worth 10.
	 */
	private void destroy_Col() {

		// Reset here, so after a move altemp holds only that move's cleared keys.
		if(altemp.size()>0) {
			altemp.clear();
		}	
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < col; j++) {
				// Walks row i left to right and breaks at the first empty cell; reaching column 9
				// means the row is full.
				if (board_Matrix[i][j] > 0 || altemp.contains("" + i + j)) {
					if (j == col - 1)
					{
						for (int k = 0; k < col; k++) {

							// All ten keys i0 to i9 and their particle entries get recorded, and
							// each cell of the row is emptied with one point added.
							if (!altemp.contains("" + i + j))
							{
								altemp.add("" + i + k);
								alparticleCol.add(new Vector3(k,i,board_Matrix[i][k]));
								
							}
							{	
								score++;
								board_Matrix[i][k] = 0;}
						}
						label_score1.setText(String.valueOf(score));
						if(score>best_score)
							best_score=score;
						bestScoreFinal.setText(String.valueOf(best_score));
					}
				} else
					break;

			}
		// Columns are cleared after rows, so destroy_Row can see the row cells it must not score
		// twice.
		destroy_Row();

		// Row animations: one array row of 10 per cleared row, each animation placed over its cell
		// with frames from animation[color-1]. Only the first effect of each row starts here;
		// render starts the rest one by one.
		if (alparticleCol.size()>0) {
			// Two full rows give 20 entries and 2 by 10 arrays.
			sharkAnimation = new SharkAnimation[alparticleCol.size()/row_colSize][row_colSize];
			peffect = new ParticleEffect[alparticleCol.size()/row_colSize][row_colSize];
			bool = new boolean[alparticleCol.size()/row_colSize][row_colSize];
			if(peffect.length>0)
			{
				int index=0;
				for(int i=0;i<peffect.length;i++)
					for(int j=0;j<peffect[i].length;j++)
					{
						peffect[i][j]=new ParticleEffect();
						bool[i][j]=false;
						sharkAnimation[i][j]=new SharkAnimation(animation[color-1],0.15f, Animation.PlayMode.NORMAL, left_gap+j*square_HW +j*square_gap+square_HW*0.5f-48, (height - ((top_gap+alparticleCol.get(index).y*square_HW)+alparticleCol.get(index).y*square_gap-square_HW/2)	)-40,75+15,75+15);

						sharkAnimation[i][j].setTouchable(Touchable.disabled);
						stageAnim.addActor(sharkAnimation[i][j]);


						if(peffect[i].length-1==j)
						{
							bool[i][0]=true;
							peffect[i][0].start();
							bool[i][0]=true;
							if(MainMenu.issound)
								MainClass.soundcontent.getSound("explode").play();
						}
						index++;
					}
			}

		}			

		// Column animations use arrays of 10 rows by the number of cleared columns; on the last
		// row pass the effect in row 0 of each column starts, and render continues downward.
		if(alparticleRows.size()>0)
		{
			sharkAnimation = new SharkAnimation[row_colSize][alparticleRows.size()/row_colSize];
			peffect = new ParticleEffect[row_colSize][alparticleRows.size()/row_colSize];							
			bool = new boolean[row_colSize][alparticleRows.size()/row_colSize];
			if(peffect.length>0)
			{
				int index=0;
				for(int i=0;i<peffect.length;i++)
					for(int j=0;j<peffect[i].length;j++)
					{
						peffect[i][j]=new ParticleEffect();
						bool[i][j]=false;
						sharkAnimation[i][j]=new SharkAnimation(animation[color-1],0.15f, Animation.PlayMode.NORMAL,alparticleRows.get(index).x*square_gap+ left_gap+alparticleRows.get(index).x*square_HW+square_HW*0.5f-48, height - (top_gap+alparticleRows.get(index).y*square_HW+ alparticleRows.get(index).y*square_gap-square_HW/2)-48,75+15,75+15);

						sharkAnimation[i][j].setTouchable(Touchable.disabled);
						stageAnim.addActor(sharkAnimation[i][j]);

						if(peffect.length-1==i)
						{
							peffect[0][j].start();
							bool[0][j]=true;
							if(MainMenu.issound)
								MainClass.soundcontent.getSound("explode").play();
						}
						index++;
					}

			}

		}
		// Removes the stage image of each cleared cell by matching its user object to the key; for
		// each key only the first match is removed.
		if(altemp.size()>0){

			for(int i=0;i<altemp.size();i++)
			{
				String name=altemp.get(i);
				Array<Actor> actors=stage.getActors();
				for(int j=0;j<actors.size;j++){
					if(actors.get(j) instanceof Image && actors.get(j).getUserObject()!=null && actors.get(j).getUserObject().equals(name)){

						actors.get(j).remove();
						break;
					}}}}
		// Sets MainClass.shapeAdding by score band: below 500 gives 14, below 1000 gives 19, below
		// 1500 gives 24, otherwise 27.
		if(score<500)
			MainClass.shapeAdding=14;
		else if(score<1000)
			MainClass.shapeAdding=19;
		else if(score<1500)
			MainClass.shapeAdding=24;
		else 
			MainClass.shapeAdding=27;
	
	}

	/**
	 * Reports whether none of the remaining tray shapes fits anywhere. For each cell it tries each
	 * shape with its top-left corner there, and returns false as soon as one fits.
	 */
	boolean is_GameOver()
	{
		// isbreak marks a failed position so the row loop stops too; it is reset before the next
		// piece is tried.
		isbreak=false;
		for(int r=0;r<rows;r++){
			for(int c=0;c<col;c++){

				{
					// With the top-left at (r, c), array row i-r maps to board row i and column m
					// to board column j. A cell is acceptable when it is on the board and either
					// the piece has a gap there or the board is empty under a piece square;
					// reaching the last column of the last array row this way means the piece
					// fits.
					if(!is_gameOver && GenerateShape.shape1!=null)
					{
						for(int i=r;i<=(r+(GenerateShape.shape1Array.length -1));i++){
							for(int j=c,m=0;j<(c+GenerateShape.shape1Array[i-r].length);j++,m++){
								if((i<rows && j<col && board_Matrix[i][j]==0 && GenerateShape.shape1Array[i-r][m]==1) || (i<rows && j<col && board_Matrix[i][j]>=0 && GenerateShape.shape1Array[i-r][m]==0) ){

									if(j==(c+GenerateShape.shape1Array[i-r].length)-1 && i==(r+(GenerateShape.shape1Array.length -1)))
									{
										return false;
									}
								}
								else if(i>=rows || j>=col || (board_Matrix[i][j]>0 && GenerateShape.shape1Array[i-r][m]==1))
								{
									isbreak=true;
									break;
								}

							}

							if(isbreak){

								isbreak=false;
								break;
							}
						}

					}

					// Same test for slot 2; its failure branch also resets the piece's tint to
					// white.
					if(!is_gameOver && GenerateShape.shape2!=null)
					{

						for(int i=r;i<=(r+(GenerateShape.shape2Array.length -1));i++){
							for(int j=c,m=0;j<(c+GenerateShape.shape2Array[i-r].length);j++,m++){
								if((i<rows && j<col && board_Matrix[i][j]==0 && GenerateShape.shape2Array[i-r][m]==1) || (i<rows && j<col && board_Matrix[i][j]>=0 && GenerateShape.shape2Array[i-r][m]==0) ){
									if(j==(c+GenerateShape.shape2Array[i-r].length)-1 && i==(r+(GenerateShape.shape2Array.length -1)))
									{
										return false;
									}
								}
								else if(i>=rows || j>=col || (board_Matrix[i][j]>0 && GenerateShape.shape2Array[i-r][m]==1))
								{
									isbreak=true;
									break;
								}

							}

							if(isbreak){
								GenerateShape.shape2.setColor(Color.WHITE);
								isbreak=false;
								break;
							}
						}

					}
					// Same test for slot 3.
					if(!is_gameOver &&GenerateShape.shape3!=null)
					{
						if(GenerateShape.shape3!=null){

							for(int i=r;i<=(r+(GenerateShape.shape3Array.length -1));i++){
								for(int j=c,m=0;j<(c+GenerateShape.shape3Array[i-r].length);j++,m++){
									if((i<rows && j<col && board_Matrix[i][j]==0 && GenerateShape.shape3Array[i-r][m]==1) || (i<rows && j<col && board_Matrix[i][j]>=0 && GenerateShape.shape3Array[i-r][m]==0) ){

										if(j==(c+GenerateShape.shape3Array[i-r].length)-1 && i==(r+(GenerateShape.shape3Array.length -1)))
										{
											return false;
										}
									}
									else if(i>=rows || j>=col || (board_Matrix[i][j]>0 && GenerateShape.shape3Array[i-r][m]==1))
									{
										isbreak=true;
										break;
									}

								}

								if(isbreak){

									isbreak=false;
									break;
								}
							}

						}

					}

				}


				 // Reached after every cell failed for every remaining piece. If is_gameOver is
				 // already set or all slots are null, nothing is tested and this point is reached
				 // directly. Classic mode with a loaded reward video offers the reward panel;
				 // otherwise the game ends.
				 if(r==(rows-1) && c==(col-1) )
				 {
					 if(!MainMenu.time_Mode && MainClass.amanager.isRewardVideoLoaded())
					 {
						 System.out.println(" show reward video ...");
						 rewardVideo();	 
					 }
					 else
					 {
						 gameFinalOver();
					 }
					 return true;
				 }
			}
		}
		return false;
	}



	/**
	 * Ends a game no piece can continue. getImage only queues the freeze sequence, so the flags
	 * set right after are in place before it runs in a later stage.act, and its last step's
	 * transfer switches screens; isFinish stops the stage listener and tap.
	 */
	public void gameFinalOver() {
		System.out.println(" show reward video not loded...");
		getImage();
		is_gameOver=true;
		isFinish=true;
	}


	/**
	 * Shows the reward panel above everything on stage; the play and close listeners set up in
	 * show decide what follows.
	 */
	public void rewardVideo() {
		stage.addActor(groupReward);
	}


	/**
	 * Finds each placed square by hitting stage at its cell's corner and keeping Images whose user
	 * object is that cell's key, then switches them to the frozen image one every 0.1 s, so 30
	 * squares take about 3 s. Then it updates and submits the best score for the current mode and
	 * calls transfer.
	 */
	public void getImage() {
		System.out.println(is_gameOver+" is_gameOvar "+count+" counter "+al.size()+" alsize in side  "+isFinish);	
		al.clear();
		for(int i=0;i<row_colSize;i++){	
			for(int j=0;j<row_colSize;j++){
				// Passing false makes the hit test ignore touchability.
				Actor actor=stage.hit(left_gap+j*square_HW+j*square_gap,height - (top_gap+square_HW*i+square_gap*i), false);
				if(actor instanceof Image)
				{
					Image image=(Image) actor;
					if(image.getUserObject()!=null && image.getUserObject().toString().equals(""+i+j))
					{
						al.add(image);}}}}
		// Reset here because each repeated step reads al through this static index.
		count=0;

		stage.addAction(Actions.sequence(
				Actions.repeat(al.size(), Actions.sequence(
						Actions.run(new Runnable() {
							@Override
							public void run() {
								al.get(count).setDrawable(new SpriteDrawable(new Sprite(Load_Bitmap.imgFrize)));
								count++;
							}
						}),
						Actions.delay(.1f))),
						Actions.delay(0),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								if(MainMenu.time_Mode)
								{
									if(timeM_best_score < score)
										timeM_best_score=score;
									MainClass.amanager.submitScore1(timeM_best_score);
									transfer();
									
								}
								else
								{
									if(best_score < score)
										best_score=score;
									MainClass.amanager.submitScore(best_score);	
									transfer();
								}	

							}
						})

						));

	}


	/**
	 * Writes the selected piece onto the board with its bottom-left cell at (p, q) and adds a
	 * square image per filled cell, keyed by row and column for later removal. Board rows go up
	 * from p while array rows go up from the last, so array row traverseI-1-l lands on board row
	 * p-l. Returns true whenever it runs.
	 */
	public boolean shapeShadowPrint(int p,int q, Group shape)
	{

		// Does nothing unless a fit was recorded, with p and q not -1.
		if(shape!=null && q>-1 && p>-1)
		{
			int rowx=p;
			int colx=q;
			int l=0;

			for(int i=rowx;i>(rowx-traverseI);i--,l++){
				for(int j=colx;j<(colx+traverseJ[traverseI-1-l].length);j++){
					if(traverseJ[traverseI-1-l][j-colx]==1)
					{
						board_Matrix[i][j]=color;	
						Image sqr=new Image(Load_Bitmap.square[color]);
						// Squares appear at 0.8 scale and grow to full size over 0.2 s.
						sqr.addAction(Actions.scaleTo(0.8f, 0.8f));
						sqr.setSize(square_HW, square_HW);
						sqr.setOrigin(sqr.getWidth()/2, sqr.getHeight()/2);
						sqr.setPosition(left_gap+j*square_HW+j*square_gap, height - (top_gap+square_HW*i+square_gap*i));
						sqr.addAction(Actions.scaleTo(1f, 1f, 0.2f));
						sqr.setUserObject(""+i+j);
						stage.addActor(sqr);
					}	
				}}
			// Counts the piece as used; touchup deals a new set at 0.
			shape_left--;

			// The placed piece's group is removed and emptied, and its slot is nulled below
			// through the box name held in actor.
			shape.remove();
			shape.clearChildren();

			// Clears pending actions on the selected actor's parent when it has one; for a piece
			// name with no parent, that piece's own parent is used.
			if(actor!=null)
			{
				Group parent=actor.getParent();

				if(parent==null && actor.getName().equals("shape1"))
					parent=GenerateShape.shape1.getParent();
				else	if(parent==null && actor.getName().equals("shape2"))
					parent=GenerateShape.shape2.getParent();
				else	if(parent==null && actor.getName().equals("shape3"))
					parent=GenerateShape.shape3.getParent();
				

				if(parent!=null)
					parent.clearActions();
				if(actor.getName().equals("box1"))
					GenerateShape.shape1=null;
				if(actor.getName().equals("box2"))
					GenerateShape.shape2=null;
				if(actor.getName().equals("box3"))
					GenerateShape.shape3=null;
				
			}

		}
		return true;
	}


	/**
	 * Finds the board cell under (x, y) and tests whether the selected piece fits with its
	 * bottom-left square there; on success the cell goes into p and q. With square_gap 0, row k =
	 * (int)((679 - y) / 44) and column g = (int)(x / 44), so y = 500 gives k = 4 and x = 100 gives
	 * g = 2.
	 */
	public  boolean isDummyExit(float x,float y,Group shape){
		
		if (shape!= null) {

			int k=(int)((height - (top_gap+y+(int)(((height - (top_gap+y))/square_HW))*square_gap)+square_HW)/square_HW);
			int g=(int)((x-(int)(x/square_HW)*square_gap)/square_HW);

			int rowx=k;
			int colx=g ;

			// Both indices must be on the board.
			if(k>=0 && k<row_colSize && g>=0 && g<row_colSize)
			{

				int l=0;
				// Walks board rows up from k against array rows up from the last; cells above or
				// right of the board are skipped, and a piece square over a filled cell fails at
				// once.
				for(int i=rowx;i>(rowx-traverseI);i--,l++){
					for(int j=colx;j<(colx+traverseJ[traverseI-1-l].length);j++){
						if(
								(i>=0 && j<row_colSize && board_Matrix[i][j]==0 && traverseJ[traverseI-1-l][j-colx]==1)
								||
								(i>=0 && j<row_colSize && board_Matrix[i][j]>0 && traverseJ[traverseI-1-l][j-colx]==0)
								||
								(i>=0 && j<row_colSize && board_Matrix[i][j]==0&& traverseJ[traverseI-1-l][j-colx]==0)
								){
							// Succeeds only when the final cell, the last column of the top array
							// row, is on the board and acceptable.
							if(j==(colx+traverseJ[traverseI-1-l].length)-1 && i==(rowx-traverseI+1)){
								p=k;
								q=g;
								return true;
							}
						}  
						else if(i>=0 && j<row_colSize && board_Matrix[i][j]>0 && traverseJ[traverseI-1-l][j-colx]==1){
							return false;
						}
					}
				}	
			}
		}
		return false;

	}

	/**
	 * The first call per drag builds the ghost: one shadow image per piece square, with the same
	 * size, scale and offset, coloured by color. Later calls move the whole ghost to the grid
	 * position of cell (p, q); p = 5 and q = 2 give (20 + 88, 800 - (165 + 220)) = (108, 415).
	 * When there is no fit, overlapid has already hidden it.
	 */
	public void checkShadow(Group checkShadow){
		if(shadowGroup.getChildren().size==0){
			for(int i=0;i<checkShadow.getChildren().size;i++){
				Image actor=(Image) checkShadow.getChildren().get(i);
				Image img=new Image(new Sprite(Load_Bitmap.shadowSquare[color]));
				img.setSize(actor.getWidth(), actor.getHeight());
				img.setOrigin(actor.getWidth()/2,actor.getHeight()/2);
				img.setScale(actor.getScaleX(), actor.getScaleY());
				img.setPosition(actor.getX(), actor.getY());
				shadowGroup.addActor(img);
			}
		}
		else
		{
			shadowGroup.setScale(1f);
			shadowGroup.setPosition(q*square_HW+q*square_gap+left_gap, height - (top_gap+square_gap*p+square_HW*p));
		}		

	}

	
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {

	}

	@Override
	public void resize(int width, int height) {

	}


	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}


	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}


	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Draws the basic, animation and piece stages in that order, then the particle chain, then
	 * keeps a newly dealt tray sliding in; only stageBasic stops acting while paused.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(!ispause)
			stageBasic.act();
		stageBasic.draw();
		stageAnim.draw();
		stageAnim.act();
		stage.draw();	
		stage.act(delta);

		// Chains the clear effects: once an effect passes 10 percent (row_colSize is the
		// threshold), the next one along a cleared row (j+1) or down a cleared column (i+1)
		// starts. Only started effects are updated and drawn with batch, and any finished effect
		// clears both particle lists, which ends the chaining.
		if(peffect!=null)
		{	
			for(int i=0;i<peffect.length;i++)
				for(int j=0;j<peffect[i].length;j++)
				{
					if(peffect[i][j].isComplete()) {
						alparticleCol.clear();
						alparticleRows.clear();
					}
					if(peffect[i][j]!=null && !peffect[i][j].isComplete())
					{
						if(alparticleCol.size()>0)
						{
							if(j+1<peffect[i].length && !bool[i][j+1])
								if(peffect[i][j].getEmitters().first().getPercentComplete()*100>=row_colSize )
									{		
										peffect[i][j+1].start();
										bool[i][j+1]=true;
									}
						}
						if(alparticleRows.size()>0)
						{
							if(i+1<peffect.length && !bool[i+1][j])
								if(peffect[i][j].getEmitters().first().getPercentComplete()*100>=row_colSize )
									{		
										peffect[i+1][j].start();
										bool[i+1][j]=true;
									}
						}
						if(bool[i][j])
						{
							peffect[i][j].update(delta);
							batch.begin();
							peffect[i][j].draw(batch);
							batch.end();
						}
					}
				}
		}
		shapeComing();	
	}

	/**
	 * Until shape_reach is set, queues moves of the three tray pieces to their slots every frame,
	 * lasting 0.1, 0.2 and 0.3 s, and shape3's move then sets shape_reach. All three slots must be
	 * non-null while shape_reach is false. Re-adding the score label moves it to the top of
	 * stageBasic.
	 */
	public void shapeComing() {
		if(!shape_reach)
		{
			stageBasic.addActor(label_score1);
			GenerateShape.shape1.addAction(Actions.moveTo(82.5f-GenerateShape.shape1.getWidth()/2, blockNewPosition-GenerateShape.shape1.getHeight()/2, 0.1f));
			GenerateShape.shape2.addAction(Actions.moveTo(242.5f-GenerateShape.shape2.getWidth()/2,  blockNewPosition-GenerateShape.shape2.getHeight()/2, 0.2f));
			GenerateShape.shape3.addAction(Actions.sequence
					(
					Actions.moveTo(402.5f-GenerateShape.shape3.getWidth()/2, blockNewPosition-GenerateShape.shape3.getHeight()/2, 0.3f),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							shape_reach=true;
						}
					})
					));
		}
	}

	/**
	 * Switches to the game-over screen through TransitionEffects only if is_gameOver is set, then
	 * clears the flag so a second call does nothing.
	 */
	private void transfer() {
		if(is_gameOver){
			Game game=(Game)Gdx.app.getApplicationListener();
			game.setScreen(new TransitionEffects(GamePlay.this, new GameOver() , true));
			is_gameOver=false;
		}	
	}
	
	/**
	 * Greys each square and disables touches on the group, which touchDown and touchDragged check
	 * before selecting or moving a piece; an empty group is left unchanged.
	 */
	public void inActiveShape(Group shape){
		for(int i=0;i<shape.getChildren().size;i++){
			shape.getChildren().get(i).setColor(Color.GRAY);
			shape.setTouchable(Touchable.disabled);
		}}
	
	
	/**
	 * Restores white squares and touches for a group greyed by inActiveShape; an empty group is
	 * left unchanged.
	 */
	public void ActiveShape(Group shape){
		for(int i=0;i<shape.getChildren().size;i++){
			shape.getChildren().get(i).setColor(Color.WHITE);
			shape.setTouchable(Touchable.enabled);
		}}
	
	/**
	 * Replaces the named slot's piece with a new one from generateMyShape, which has to fill the
	 * slot's GenerateShape field because it is read right after, and slides it into the slot. Only
	 * a touchable piece is replaced, and isFinish is cleared whatever happens.
	 */
	public void deleteShape(Actor actor){
		if(actor!=null && ((actor.getName().equals("box1")&&GenerateShape.shape1!=null||actor.getName().equals("box2")&&GenerateShape.shape2!=null||actor.getName().equals("box3")&&GenerateShape.shape3!=null) || actor.getName().equals("shape1")&&GenerateShape.shape1!=null || actor.getName().equals("shape2")&&GenerateShape.shape2!=null || actor.getName().equals("shape3")&&GenerateShape.shape3!=null )){
			if((actor.getName().equals("shape1")||actor.getName().equals("box1")) && GenerateShape.shape1 != null && GenerateShape.shape1.isTouchable()){	
				GenerateShape.shape1.remove();
				GenerateShape.shape1=null;
				new GenerateShape().generateMyShape(GenerateShape.shape1, 1);
				GenerateShape.shape1.addAction(
						Actions.moveTo
						(82.5f-GenerateShape.shape1.getWidth()/2, blockNewPosition -GenerateShape.shape1.getHeight()/2,0.2f));

				System.out.println(" is remove 1 st sequence ");

			}
			if( (actor.getName().equals("shape2")||actor.getName().equals("box2")) && GenerateShape.shape2 != null && GenerateShape.shape2.isTouchable()){	
				GenerateShape.shape2.remove();
				GenerateShape.shape2=null;
				new GenerateShape().generateMyShape(GenerateShape.shape2, 2);
				GenerateShape.shape2.addAction(
						Actions.moveTo
						(242.5f -GenerateShape.shape2.getWidth()/2, blockNewPosition -GenerateShape.shape2.getHeight()/2,0.13f));
						

				System.out.println(" is remove 2nd  sequence ");
			}
			if((actor.getName().equals("shape3")||actor.getName().equals("box3")) && GenerateShape.shape3 != null && GenerateShape.shape3.isTouchable()){	
				GenerateShape.shape3.remove();
				GenerateShape.shape3=null;
				new GenerateShape().generateMyShape(GenerateShape.shape3, 3);
				GenerateShape.shape3.addAction(
						Actions.sequence(
								Actions.moveTo
								(
										402.5f - GenerateShape.shape3.getWidth()/2,
										blockNewPosition -GenerateShape.shape3.getHeight()/2
										,0.11f)
										)
										);
				System.out.println(" is remove 3rd  sequence ");
			}
		} 
		isFinish=false;
	}
	
	/**
	 * Scripted tutorial, run only while help_Complete is false. It fills row 2 except column 0
	 * with random colours 1 to 4 and rotates shape1 three times under a pointing hand. Then it
	 * drags shape1 onto the board, fills row 1 columns 0 to 2 and column 0 rows 2 and 3 with its
	 * colour, clears the now full row 2 with its animation and marks the tutorial done.
	 */
	public void help()
	{
		if(!help_Complete)
		{
			
			// The loop stops before column 0, so row 2 becomes full only when the tutorial fills
			// cell (2, 0).
			for(int i=col-1;i>0;i--)
			{
				board_Matrix[2][i]=new Random().nextInt(4)+1;

				Image	square_Image2=new Image(Load_Bitmap.square[board_Matrix[2][i]]);
				square_Image2.setSize(square_HW, square_HW);
				square_Image2.setOrigin(square_HW/2, square_HW/2);	
				square_Image2.setPosition(left_gap+i*square_HW+i*square_gap, height - (top_gap+square_HW*2+square_gap*2));
				// Key "2" plus the column, so helpRemove can find the square once the row clears.
				square_Image2.setUserObject("2"+i);
				stage.addActor(square_Image2);

			}

	
		helpImg=new Image(Load_Bitmap.hand);
		helpImg.setSize(helpImg.getWidth(), helpImg.getHeight());
		helpImg.setOrigin(helpImg.getWidth()/2, helpImg.getHeight()/2);	
		helpImg.setPosition(82.5f, 85-helpImg.getHeight()/2);
		stage.addActor(helpImg);
		
		
		// Each cycle shrinks the hand over 1 s, turns shape1 by -90 and transposes its array, then
		// grows the hand over 0.6 s; three cycles give -270 degrees.
		helpImg.addAction(
				Actions.sequence(
						Actions.scaleTo(0.8f, 0.8f, 1),
						Actions.run(new Runnable() {
							@Override
							public void run() {

								traverseI=GenerateShape.shape1Array.length;
								traverseJ=GenerateShape.shape1Array;
								color=GenerateShape.shape1_color;
								GenerateShape.shape1.addAction(Actions.sequence(
										Actions.rotateBy(-90, 0.2f),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												GenerateShape.transpose_of_Matrix(GenerateShape.shape1Array,"shape1");						            		   
											}
										})
										));
							}
						}),
						Actions.scaleTo(1,1, 0.6f),
						
						Actions.scaleTo(0.8f, 0.8f, 1),
						Actions.run(new Runnable() {
							@Override
							public void run() {

								traverseI=GenerateShape.shape1Array.length;
								traverseJ=GenerateShape.shape1Array;
								color=GenerateShape.shape1_color;
								GenerateShape.shape1.addAction(Actions.sequence(
										Actions.rotateBy(-90, 0.2f),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												GenerateShape.transpose_of_Matrix(GenerateShape.shape1Array,"shape1");						            		   
											}
										})
										));
							}
						}),
						Actions.scaleTo(1,1, 0.6f),
						
						Actions.scaleTo(0.8f, 0.8f, 1),
						Actions.run(new Runnable() {
							@Override
							public void run() {

								traverseI=GenerateShape.shape1Array.length;
								traverseJ=GenerateShape.shape1Array;
								color=GenerateShape.shape1_color;
								GenerateShape.shape1.addAction(Actions.sequence(
										Actions.rotateBy(-90, 0.2f),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												GenerateShape.transpose_of_Matrix(GenerateShape.shape1Array,"shape1");						            		   
											}
										})
										));
							}
						}),
						Actions.scaleTo(1,1, 0.6f),
						
						
						
						Actions.run(new Runnable() {
							@Override
							public void run() {
								
								// The hand joins shape1 so both move together to (3, 450) over 2
								// s.
								GenerateShape.shape1.addActor(helpImg);
								GenerateShape.shape1.setScale(1);
								GenerateShape.shape1.addAction(
										Actions.sequence(
												Actions.moveTo(3, 450, 2),
												Actions.run(new Runnable() {
													@Override
													public void run() {
														helpImg.addAction(Actions.fadeOut(0.2f));										
														for(int i=0;i<3;i++)
														{
															// Fills the cells of the demonstrated placement
															// directly, without calling shapeShadowPrint, and
															// keys each square by row and column.
															board_Matrix[1][i]=GenerateShape.shape1_color;

															Image	square_Image2=new Image(Load_Bitmap.square[GenerateShape.shape1_color]);
															square_Image2.setSize(square_HW, square_HW);
															square_Image2.setOrigin(square_HW/2, square_HW/2);	
															square_Image2.setPosition(left_gap+i*square_HW+i*square_gap, height - (top_gap+square_HW*1+square_gap*1));
															square_Image2.setUserObject("1"+i);
															stage.addActor(square_Image2);

														}
														
														for(int i=2;i<4;i++)
														{
															board_Matrix[i][0]=GenerateShape.shape1_color;

															Image	square_Image2=new Image(Load_Bitmap.square[GenerateShape.shape1_color]);
															square_Image2.setSize(square_HW, square_HW);
															square_Image2.setOrigin(square_HW/2, square_HW/2);	
															square_Image2.setPosition(left_gap+0*square_HW+0*square_gap,
																	height - (top_gap+square_HW*i+square_gap*i));
															square_Image2.setUserObject(i+"0");
															stage.addActor(square_Image2);

														}
														
														
														// Row 2 is now full: its cells are recorded for the
														// animation and for helpRemove, then emptied without
														// adding to the score.
														for(int i=0;i<col;i++)	
														{
															alparticleCol.add(new Vector3(i,2,board_Matrix[2][i]));
															altemp.add("2"+i);
															board_Matrix[2][i]=0;
														}
														sharkAnimation = new SharkAnimation[alparticleCol.size()/row_colSize][row_colSize];
														peffect = new ParticleEffect[alparticleCol.size()/row_colSize][row_colSize];
														bool = new boolean[alparticleCol.size()/row_colSize][row_colSize];

														// peffect and bool end up as one row of 10 for the
														// one cleared row.
														peffect = new ParticleEffect[1][row_colSize];
														bool = new boolean[1][row_colSize];


														if(peffect.length>0)
														{
															int index=0;
															for(int i=0;i<peffect.length;i++)
																for(int j=0;j<peffect[i].length;j++)
																{
																	peffect[i][j]=new ParticleEffect();
																	bool[i][j]=false;
																	// color was set to shape1's colour by the rotation
																	// steps, so animation[color-1] uses that set.
																	sharkAnimation[i][j]=new SharkAnimation(animation[color-1],0.15f, Animation.PlayMode.NORMAL, left_gap+j*square_HW +j*square_gap+square_HW*0.5f-48, (height - ((top_gap+alparticleCol.get(index).y*square_HW)+alparticleCol.get(index).y*square_gap-square_HW/2)	)-40,75+15,75+15);
																	sharkAnimation[i][j].setTouchable(Touchable.disabled);
																	stageAnim.addActor(sharkAnimation[i][j]);
																	if(peffect[i].length-1==j)
																	{	
																		peffect[i][0].start();
																		bool[i][0]=true;
																		if(MainMenu.issound)
																			MainClass.soundcontent.getSound("explode").play();
																	}
																	index++;
																}
														}
												
														helpImg.remove();
														// shape1 returns to tray scale at its slot.
														GenerateShape.shape1.setScale(.5f);
														GenerateShape.shape1.setPosition(85.5f-GenerateShape.shape1.getWidth()/2, blockNewPosition-GenerateShape.shape1.getHeight()/2);
													
														// From here on, presses, taps, the pause button and
														// the back key respond.
														help_Complete=true;
														
														

														helpRemove();


													}
												})
												));

							}
						})
						));
			
		}}
	
	/**
	 * Removes from stage the first Image whose user object equals each key in altemp; the tutorial
	 * uses it to clear row 2's squares. altemp keeps its keys until destroy_Col resets it.
	 */
	public void helpRemove()
	{
		if(altemp.size()>0){

			for(int i=0;i<altemp.size();i++)
			{
				String name=altemp.get(i);
				Array<Actor> actors=stage.getActors();
				for(int j=0;j<actors.size;j++){
					
					if(actors.get(j) instanceof Image && actors.get(j).getUserObject()!=null && actors.get(j).getUserObject().equals(name)){

						actors.get(j).remove();
						break;
					}
				}
			}
		}
	}
	
	@Override
	public void pause() {


	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	/**
	 * stage stays: GameOver still removes the placed squares from it.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		batch1.dispose();
		stageAnim.dispose();
		stageBasic.dispose();
		// show loads each frame from its own Texture, so each one is disposed through its region.
		for(TextureRegion[] frames:animation)
			for(TextureRegion frame:frames)
				frame.getTexture().dispose();
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

}
