/*
 * Extends the physics2D World so one object both simulates and paints the scene, choosing a menu
 * view or a level view on each draw call according to LoadLavel.IsDisplayed(). Every pass walks
 * WorldInfo.body up to WorldInfo.BodyCount and dispatches on each body's shape id, handing level
 * bodies to a Decorater or Player and menu bodies to MenuCanvas images. In the level view, draw
 * also decides screen changes by writing GameCanvas.screen, so drawing and the win and lose checks
 * share one per-frame path. Static fields cache particular bodies and counters for other classes
 * to read.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.Landscape;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

import javax.microedition.lcdui.Graphics;

public class GraphicsWorld extends World {

    /**
     * Draws the wheel and body shapes (ids 1 to 3); its static plyerHade is read below for the
     * fall check.
     */
    public Player player;
    public Decorater decorater;
    /**
     * Rounded-down square root of a menu body's bounding radius square; drawMenu overwrites it for
     * every body, so after a pass only the last body's value remains.
     */
    public static int radius;
    int intFXx, intFXy;
    public static int transy = 0;
    public static int transx = 0;
    public static int No_of_star = 0;
    public static int cont1 = 0;
    /**
     * Id of the body whose shape id is 0, set together with StaticBoby by setSaticBody.
     */
    public static int StaticBobyID;
    public static int menuStaticId;
    public static Body StaticBoby;
    public static Body menuStaticbody;
    /**
     * X of vertex 0 of the shape-id-2 body, refreshed every level frame and compared against
     * HomePositinonX.
     */
    int playerPositinonX;
    /**
     * X of vertex 0 of the shape-id-5 flag body; it stays 0 until a frame draws such a body.
     */
    int HomePositinonX;
    /**
     * Frames counted since GameCanvas.GameOverboolean was raised; it is reset to 0 when it reaches
     * 35.
     */
    int GameOverBeforeConter;

    public GraphicsWorld(World loadWorld) {
        super(loadWorld);
        player = new Player();
        decorater = new Decorater();

        // Both lookups read WorldInfo rather than this world, so WorldInfo must already hold the
        // loaded bodies when the constructor runs.
        setMenuSaticBody();
        setSaticBody();

    }

    /**
     * Scans all bodies for shape id 0. If several match, the last one wins; if none match, the
     * earlier static values are kept.
     */
    public static void setSaticBody() {
        for (int i = 0; i < WorldInfo.BodyCount; i++) {
            if (WorldInfo.body[i].shape().getId() == 0) {
                StaticBobyID = WorldInfo.body[i].getId();
                StaticBoby = WorldInfo.body[i];
            }
        }
    }

    /**
     * Same scan as setSaticBody but for shape id 8, filling the menu body fields.
     */
    public static void setMenuSaticBody() {

        for (int i = 0; i < WorldInfo.BodyCount; i++) {

            if (WorldInfo.body[i].shape().getId() == 8) {
                menuStaticId = WorldInfo.body[i].getId();
                menuStaticbody = WorldInfo.body[i];
            }
        }

    }

    /**
     * Zeroes the shared star count and cont1; being static, they otherwise carry over from one
     * world to the next.
     */
    public static void SetClass() {
        No_of_star = 0;
        cont1 = 0;
    }

    public void draw(Graphics g) {

        if (!LoadLavel.IsDisplayed()) {
            drawMenu(g);
        } else if (LoadLavel.IsDisplayed()) {
            int bodyCount = WorldInfo.BodyCount;

            // First pass draws scenery (shape 4 circles, shape 5 flag, shape 7 small wood) so the
            // player pass below paints on top of it; shape 6 draws nothing.
            for (int i = 0; i < bodyCount; i++) {
                if (WorldInfo.body[i].shape().getId() == 4) {
                    decorater.DrawCrcil(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 5) {
                    FXVector[] vertix = WorldInfo.body[i].getVertices();
                    HomePositinonX = vertix[0].xAsInt();
                    decorater.Flag(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 6) {
                } else if (WorldInfo.body[i].shape().getId() == 7) {
                    decorater.SmaalWood(g, WorldInfo.body[i]);
                }
            }


            // Second pass: ids 1 and 3 are wheels, and id 2 is the player body whose vertex 0 X is
            // recorded for the win test.
            for (int i = 0; i < bodyCount; i++) {
                if (WorldInfo.body[i].shape().getId() == 1) {
                    player.DrawWheel(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 2) {
                    FXVector[] vertix = WorldInfo.body[i].getVertices();
                    playerPositinonX = vertix[0].xAsInt();
                    player.draw(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 3) {
                    player.DrawWheel(g, WorldInfo.body[i]);
                }
            }


            // Win test: once the player body's vertex 0 lies right of the flag's vertex 0 (for
            // example flag at 900, player at 905), the ad screen is chosen.
            if (HomePositinonX < playerPositinonX) {
                GameCanvas.screen = GameCanvas.Full_Add_Screen;

            }


            // Falling below twice the screen height ends the game at once; for example, with
            // screenH 320 the head's y must exceed 640.
            if (Player.plyerHade.positionFX().yAsInt() > GameCanvas.screenH * 2) {

                GameCanvas.screen = GameCanvas.Game_OverScreen;
            }
            // A raised game-over flag delays the switch by 35 draw calls while the level keeps
            // being drawn. The counter and flag are cleared together so the delay can run again.
            if (GameCanvas.GameOverboolean) {
                GameOverBeforeConter++;
                if (GameOverBeforeConter == 35) {
                    GameCanvas.screen = GameCanvas.Game_OverScreen;
                    GameOverBeforeConter = 0;
                    GameCanvas.GameOverboolean = false;
                }
            }
        }


    }

    /**
     * Draws every landscape segment as a straight line in one fixed colour, using integer
     * endpoints.
     */
    private void drowLandscape(Graphics g) {
        g.setColor(2457);
        Landscape landscape = getLandscape();
        for (int i = 0; i < landscape.segmentCount(); i++) {
            g.drawLine(landscape.startPoint(i).xAsInt(),
                    landscape.startPoint(i).yAsInt(),
                    landscape.endPoint(i).xAsInt(),
                    landscape.endPoint(i).yAsInt());

        }
    }

    /**
     * Paints the menu. For each body it first draws a highlight (the selected image if its shape
     * id equals MenuCanvas.selectedIndex, the unselected image for other ids below 6), then the
     * icon for its id, all centred on the body position.
     */
    private void drawMenu(Graphics g) {

        //using lokal variable is aloways faster then global one 
        int bodyCount = WorldInfo.BodyCount;


        if (!LoadLavel.IsDisplayed()) {


            for (int i = 0; i < bodyCount; i++) {



                // Converts bounding radius square to a radius, for example 400 gives 20; the int
                // cast truncates, so 410 also gives 20.
                radius = WorldInfo.body[i].shape().getBoundingRadiusSquare();
                radius = (int) Math.sqrt(radius);
                if (WorldInfo.body[i].shape().getId() == MenuCanvas.selectedIndex) {
                    // When the device check returns true, shape 5 gets no highlight; the separate
                    // test below still draws the highlight for every other id.
                    if (GameMidlet.isNokiaAsha501()) {
                    } else if (WorldInfo.body[i].shape().getId() == 5) {

                        g.drawImage(MenuCanvas.selected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
                    }
                    if (WorldInfo.body[i].shape().getId() != 5) {
                        g.drawImage(MenuCanvas.selected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
                    }
                } else if (WorldInfo.body[i].shape().getId() < 6) {
                    g.setColor(0);
                    if (GameMidlet.isNokiaAsha501()) {
                    } else if (WorldInfo.body[i].shape().getId() == 5) {
                        g.drawImage(MenuCanvas.unselected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
                    }
                    if (WorldInfo.body[i].shape().getId() != 5) {
                        g.drawImage(MenuCanvas.unselected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
                    }
                }


                // Icons: ids 0 to 3 map to menuImage[0] to menuImage[3], id 5 to menuImage[4]
                // (skipped under the device check), and id 4 to the sound toggle; ids 6 and above
                // get none.
                if (WorldInfo.body[i].shape().getId() == 0) {

                    g.drawImage(MenuCanvas.menuImage[0], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);

                } else if (WorldInfo.body[i].shape().getId() == 1) {
                    g.drawImage(MenuCanvas.menuImage[1], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);

                } else if (WorldInfo.body[i].shape().getId() == 2) {
                    g.drawImage(MenuCanvas.menuImage[2], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);

                } else if (WorldInfo.body[i].shape().getId() == 3) {
                    g.drawImage(MenuCanvas.menuImage[3], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
                } else if (WorldInfo.body[i].shape().getId() ==5) {
                    if(!(GameMidlet.isNokiaAsha501()))
                    {
                    g.drawImage(MenuCanvas.menuImage[4], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
                    }
                    
                } 
                
                else if (WorldInfo.body[i].shape().getId() == 4) {


                    // Sound icon shows menuImage[6] when sound is on and menuImage[5] when it is
                    // off; the two tests exclude each other, so exactly one is drawn.
                    if (MenuCanvas.isSaundActivate) {
                        g.drawImage(MenuCanvas.menuImage[6], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
                    }

                    if (!MenuCanvas.isSaundActivate) {
                        g.drawImage(MenuCanvas.menuImage[5], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
                    }
                }

            }
        }
    }
}
