/*
 * Drives MonstroGame from JUnit on libGDX's headless loop thread while the test thread waits. The
 * loop thread installs the Gdx mocks in create, then runs the game's own create and a single
 * resize. After that, each render pass runs at most one queued task, so the game advances only
 * when a task renders it, with a known frame id and time step. Every public action wraps its work
 * in a task, queues it and blocks until it ends. Static helpers find actors on the current stage
 * and turn world points into touch events.
 */
package net.galtavan.sonic.monstropuzzle;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import net.galtavan.sonic.monstropuzzle.assets.GameMode;
import net.galtavan.sonic.monstropuzzle.menu.Board;
import net.galtavan.sonic.monstropuzzle.shapes.Piece;

import java.nio.IntBuffer;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Runs MonstroGame on libGDX's headless backend, frame by frame from the test thread: a 1080x1920
 * screen, a fixed frame time, a GL20 stand-in that reports shaders compiled and linked and refuses
 * deleted programs, audio whose sounds and music are Mockito mocks, and input fed through the
 * game's own input processor.
 */
public class GameHarness implements ApplicationListener {
    /**
     * With this fixed step, seconds(1) renders 60 frames and seconds(0.5f) renders 30.
     */
    public static final float DELTA = 1 / 60f;

    public final MonstroGame game = new MonstroGame();
    /**
     * A no-argument harness gets a fresh random folder, so saved preferences never carry over
     * between tests.
     */
    public final String prefsDir;
    /**
     * Set on the loop thread in dispose and read by close on the test thread, hence volatile.
     */
    public volatile boolean disposed;
    /**
     * Filled by the test thread and drained one task per render pass on the loop thread.
     */
    private final BlockingQueue<FutureTask<Void>> tasks = new LinkedBlockingQueue<>();
    private final HeadlessApplication app;
    /**
     * Runs on the loop thread from create, after the Gdx fields are set, and the constructor
     * blocks until it is done.
     */
    private final FutureTask<Void> created = new FutureTask<>(() -> {
        game.create();
        game.resize(1080, 1920);
        return null;
    });
    /**
     * Counts rendered frames and is what the mock graphics report as the frame id. Only the loop
     * thread touches it.
     */
    private long frameId;

    public GameHarness() {
        this(".monstropuzzle-tests/" + UUID.randomUUID() + "/");
    }

    /** A game that shares its saved settings with every other harness given the same folder. */
    public GameHarness(String prefsDir) {
        this.prefsDir = prefsDir;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = prefsDir;
        // A high update rate keeps the loop's idle sleep short, so queued tasks start soon after
        // they are added.
        config.updatesPerSecond = 1000;
        // The headless application starts its own loop thread here, and that thread calls create.
        app = new HeadlessApplication(this, config);
        await(created);
    }

    @Override
    public void create() {
        // Set on the loop thread before the game's create, so every GL, graphics, input and audio
        // call the game makes reaches these mocks.
        Gdx.gl = Gdx.gl20 = gl();
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 1080; }
            @Override public int getHeight() { return 1920; }
            @Override public int getBackBufferWidth() { return 1080; }
            @Override public int getBackBufferHeight() { return 1920; }
            // Always the fixed step, however much real time passed.
            @Override public float getDeltaTime() { return DELTA; }
            @Override public long getFrameId() { return frameId; }
        };
        Gdx.input = new MockInput() {
            private InputProcessor processor;
            // Keeps whatever processor the game installs, so the touch and key helpers can call it
            // directly.
            @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
            @Override public InputProcessor getInputProcessor() { return processor; }
        };
        Audio audio = mock(Audio.class);
        // A new mock for each loaded sound or music, so each one records its own calls.
        when(audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
        when(audio.newMusic(any())).thenAnswer(i -> mock(Music.class));
        Gdx.audio = audio;
        created.run();
    }

    private static GL20 gl() {
        // stubOnly stops Mockito from recording the many GL calls made each frame. Every unstubbed
        // call does nothing or returns 0, false or null.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Every shader gets id 1.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        // Each program gets its own id, and one that was deleted fails when used, as GL refuses it.
        Set<Integer> deleted = ConcurrentHashMap.newKeySet();
        AtomicInteger programs = new AtomicInteger();
        when(gl.glCreateProgram()).thenAnswer(i -> programs.incrementAndGet());
        doAnswer(i -> deleted.add(i.getArgument(0))).when(gl).glDeleteProgram(anyInt());
        doAnswer(i -> {
            if (deleted.contains(i.<Integer>getArgument(0))) throw new IllegalStateException("deleted program used");
            return null;
        }).when(gl).glUseProgram(anyInt());
        // Writes GL_TRUE into the caller's buffer, so every shader compiles and every program
        // links.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, GL20.GL_TRUE))
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, GL20.GL_TRUE))
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        return gl;
    }

    @Override
    public void render() {
        try {
            // Waits at most 5 ms, and when nothing is queued the pass ends without rendering the
            // game.
            FutureTask<Void> task = tasks.poll(5, TimeUnit.MILLISECONDS);
            if (task != null) task.run();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the loop can see it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The game was sized once in created, so later backend resizes are ignored.
     */
    @Override public void resize(int width, int height) { }
    /**
     * Forwarded so that close reaches the game's pause handling.
     */
    @Override public void pause() { game.pause(); }
    @Override public void resume() { }

    @Override
    public void dispose() {
        game.dispose();
        disposed = true;
    }

    private static void await(FutureTask<Void> task) {
        try {
            // The wait is capped at 60 s. A failure inside the task surfaces as its cause wrapped
            // in an AssertionError, and a timeout or interrupt fails the test the same way.
            task.get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw new AssertionError(e.getCause());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the code on the game's thread and waits for it; its exception fails the test. */
    public void run(Runnable code) {
        FutureTask<Void> task = new FutureTask<>(code, null);
        tasks.add(task);
        await(task);
    }

    public void frames(int count) {
        run(() -> {
            for (int i = 0; i < count; i++) {
                // Advanced before each render, so every frame has its own id.
                frameId++;
                game.render();
            }
        });
    }

    public void seconds(float seconds) {
        // Rounds up, so a fraction of a frame counts as a whole one.
        frames((int) Math.ceil(seconds / DELTA));
    }

    /** Renders frames until the condition holds, failing after the given seconds of game time. */
    public void until(BooleanSupplier condition, float seconds) {
        // The condition is checked on the test thread between single frames. 20 seconds allows up
        // to 1200 frames, with one last check after the final frame.
        for (int i = 0; i < seconds / DELTA; i++) {
            if (condition.getAsBoolean()) return;
            frames(1);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("not reached in " + seconds + " s");
    }

    /** Starts the game and plays until the main menu shows, with its buttons in place. */
    public GameHarness toMainMenu() {
        // Waits for optionsScreen, then lets half a second more of frames run.
        until(() -> game.getScreen() == game.optionsScreen, 20);
        seconds(0.5f);
        return this;
    }

    /** Opens the game screen on a board in a mode, as board select does once a board is picked. */
    public GameHarness toGame(GameMode mode, int board) {
        toMainMenu();
        run(() -> {
            // Set before setScreen. ConfigLoader keys saved rounds by this board index, so it
            // decides which save is read.
            game.tileSpawner.setMode(mode);
            game.tileSpawner.setBoardIndex(board);
            game.setScreen(game.gameScreen);
        });
        seconds(1);
        return this;
    }

    private InputProcessor input() {
        return Gdx.input.getInputProcessor();
    }

    /** A touch at a point of the 1080x1920 world, as the screen reports it. */
    public void touchDown(float x, float y) {
        // Screen y runs down from the top of the 1920-pixel-high screen, so world y 520 becomes
        // 1919 - 520 = 1399.
        run(() -> input().touchDown((int) x, (int) (1919 - y), 0, 0));
    }

    public void drag(float x, float y) {
        run(() -> input().touchDragged((int) x, (int) (1919 - y), 0));
    }

    public void touchUp(float x, float y) {
        run(() -> input().touchUp((int) x, (int) (1919 - y), 0, 0));
    }

    public void tapAt(float x, float y) {
        touchDown(x, y);
        touchUp(x, y);
    }

    /** Taps the middle of the actor where it is on screen now. */
    public void tap(Actor actor) {
        Vector2 centre = centre(actor);
        tapAt(centre.x, centre.y);
    }

    public static Vector2 centre(Actor actor) {
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    public void key(int keycode) {
        run(() -> {
            // Down and up go in one task, with no frame rendered between them.
            input().keyDown(keycode);
            input().keyUp(keycode);
        });
    }

    /** The first actor under the group, depth first, that is of the type and passes the test. */
    public static <T extends Actor> T find(Group group, Class<T> type, java.util.function.Predicate<T> test) {
        for (Actor actor : group.getChildren()) {
            // A match is taken before its own children are searched, and siblings are tried in
            // their stored order.
            if (type.isInstance(actor) && test.test(type.cast(actor))) return type.cast(actor);
            if (actor instanceof Group) {
                T found = find((Group) actor, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The stage of the screen that takes input now. */
    public static Stage stage() {
        // Assumes the input processor is an InputMultiplexer. peek returns its last processor,
        // which must be the screen's stage.
        return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().peek();
    }

    /** The game screen's board. */
    public static Board board() {
        return find(stage().getRoot(), Board.class, b -> true);
    }

    /** The game screen's group of slot pieces, while it holds any. */
    public static Group slots() {
        return find(stage().getRoot(), Group.class,
                g -> g.getChildren().size > 0 && g.getChildren().first() instanceof Piece);
    }

    /** Drags the piece by its first tile until that tile is over cell (x, y); the piece rides 125 above the finger. */
    public Vector2 dragOver(Piece piece, int x, int y) {
        Vector2 from = centre(piece.getTiles()[0]);
        touchDown(from.x, from.y);
        // A first 40-unit move and ten frames come before the move to the target.
        drag(from.x, from.y + 40);
        frames(10);
        // Cells are 108 wide and the board's bottom sits at world y 520. For cell (3, 2) the
        // finger goes to 378, 665.
        Vector2 to = new Vector2(x * 108 + 54, 520 + y * 108 + 54 - 125);
        drag(to.x, to.y);
        drag(to.x, to.y);
        return to;
    }

    /** Drags the piece over cell (x, y) and lets go. */
    public void drop(Piece piece, int x, int y) {
        Vector2 to = dragOver(piece, x, y);
        touchUp(to.x, to.y);
        // Twelve frames run after release before control returns.
        frames(12);
    }

    /** Ends the game as the platform does: pause, then dispose. */
    public void close() {
        // exit makes the loop thread pause and dispose the game, and dispose sets disposed.
        app.exit();
        // Waits up to 10 s. If dispose never runs, close returns anyway without failing.
        long end = System.currentTimeMillis() + 10000;
        while (!disposed && System.currentTimeMillis() < end) Thread.onSpinWait();
    }
}
