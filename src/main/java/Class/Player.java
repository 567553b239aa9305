/*
 * Maps bodies of the current WorldInfo world to player roles by shape id, draws them, and pushes
 * the wheels with accelerations. setPlayer must run after a world is loaded, and again after each
 * reload, since the roles are static. The up, left and right pushes act only while
 * isPlayer_Need_Apply_Force is true, which setClass clears.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Player {

    GraphicsWorld world;
    public static int playerID;
    public static Body playerFweel;
    public static Body playerMainBody;
    public static Body plyerHade;
    public static Body playerBweel;
    public static Body flageBody;
    public static boolean isPlayer_Need_Apply_Force = false;
    private int radius;
    public static Image BaeikImage, bike, Wheel;
    public static int tick1;

    /**
     * Binds bodies and clears the force gate before loading images; an IOException leaves the
     * remaining images null.
     */
    public Player() {
        setPlayer();
        setClass();
        try {
            BaeikImage = Image.createImage("/res/game/1.png");
            Wheel = Image.createImage("/res/game/wheel.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shape ids: 1 front wheel (also gives playerID), 2 main body, 0 plyerHade, 3 back wheel, 5
     * flageBody. With duplicate ids the last body wins; a missing id keeps the previous value.
     */
    public static void setPlayer() {
        for (int i = 0; i < WorldInfo.BodyCount; i++) {
            if (WorldInfo.body[i].shape().getId() == 1) {

                playerID = WorldInfo.body[i].getId();
                playerFweel = WorldInfo.body[i];
            } else if (WorldInfo.body[i].shape().getId() == 2) {

                playerMainBody = WorldInfo.body[i];
            } else if (WorldInfo.body[i].shape().getId() == 0) {
                plyerHade = WorldInfo.body[i];
            } else if (WorldInfo.body[i].shape().getId() == 3) {
                playerBweel = WorldInfo.body[i];
            } else if (WorldInfo.body[i].shape().getId() == 5) {
                flageBody = WorldInfo.body[i];
            }
        }
    }

    public static void setClass() {
        isPlayer_Need_Apply_Force = false;
    }

    public void Hade(Graphics g, Body b) {

        // The shape gives the squared bounding radius; the square root gives the radius in pixels
        // for the circle outline.
        radius = b.shape().getBoundingRadiusSquare();
        radius = (int) Math.sqrt(radius);
        g.setColor(0x000000);
        g.drawArc(b.positionFX().xAsInt() - radius, b.positionFX().
                yAsInt() - radius, radius * 2, radius * 2, 0, 360);
    }

    public void DrawWheel(Graphics g, Body b) {
        radius = b.shape().getBoundingRadiusSquare();
        radius = (int) Math.sqrt(radius);
         g.drawImage(Wheel, b.positionFX().xAsInt(), b.positionFX().
                yAsInt(), Graphics.VCENTER | Graphics.HCENTER);
    }

    public void draw(Graphics g, Body b) {
        drawPLyer(g, b);
    }

    private void drawPLyer(Graphics g, Body b) {
        FXVector[] positions = b.getVertices();

        // Centre is the midpoint of vertices 0 and 2. Example: (10, 20) and (50, 40) give (30,
        // 30).
        int x = (positions[0].xAsInt() + positions[2].xAsInt()) / 2;
        int y = (positions[0].yAsInt() + positions[2].yAsInt()) / 2;

        int bodyAngleFX = b.rotation2FX();
        int BodyAngleint = FXUtil.angleInDegrees2FX(bodyAngleFX);

        // The image is rotated every frame to the body's angle in degrees and drawn 5 px above the
        // centre.
        bike = CommanFunctions.rotateImage(BaeikImage, BodyAngleint);
        g.drawImage(bike, x, y - 5, Graphics.VCENTER | Graphics.HCENTER);

    }

    public static void applyForceUp() {
        if (isPlayer_Need_Apply_Force) {
            // Pushes only the front wheel upward with an acceleration in the library's fixed-point
            // units over one world timestep.
            playerFweel.applyAcceleration(FXVector.newVector(0, -800),
                    WorldInfo.world.getTimestepFX());

        }
    }

    public static void applyForceDown() {
       // Pushes both wheels down and ignores the force gate.
       playerBweel.applyAcceleration(FXVector.newVector(0,800), WorldInfo.world.getTimestepFX());
       playerFweel.applyAcceleration(FXVector.newVector(0,800), WorldInfo.world.getTimestepFX());

    }
    
    public  static void applyForceLfet() {

        if (isPlayer_Need_Apply_Force) {
            // Horizontal pushes use 1024 on x, negative for left and positive for right, on the
            // front wheel only.
            playerFweel.applyAcceleration(FXVector.newVector(-1024, 0),
                    WorldInfo.world.getTimestepFX());
        }
    }

    public static void applyForceRight() {
        if (isPlayer_Need_Apply_Force) {
            playerFweel.applyAcceleration(FXVector.newVector(1024, 0),
                    WorldInfo.world.getTimestepFX());
        }
    }
}
