/*
 * Loads wood and flag images and draws them centred on physics bodies. DrawCrcil and SmaalWood put
 * an image at a body's position, while Flag puts the flag at the midpoint of two of a body's
 * vertices. The images are static and set only by the constructor, so a Decorater must be
 * constructed before any draw method is called.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Decorater{
    
     GraphicsWorld world;    
     
     /**
      * Overwritten by each wood-drawing call with the body's bounding radius.
      */
     private int radius;
     public static Image SmaalWood, SmaalWood2; 
     public static Image V_Big_Wood,H_Big_Wood;
     public static Image H_Small_Wood,V_Drm,H_Drm,Flge;
     public static Sprite sprite;
     public static int tick1=0;
    public Decorater() {
        setPlayer();
        setClass();
         // If a load throws, the images loaded before it stay set and the rest stay null.
         try {
                 SmaalWood=Image.createImage("/res/game/small-wood-25x25.png");
                 SmaalWood2=Image.createImage("/res/game/small-wood-25x251.png");
                  Flge=Image.createImage("/res/game/flag.png");  
           
            } catch (IOException ex) {
            ex.printStackTrace();
        }        
        
        }
     
        public static void setPlayer(){
                
        }
        public static void setClass(){

        }
    public void DrawCrcil(Graphics g,Body b) {
        // The shape gives the squared radius; the square root cast to int truncates, for example
        // 625 becomes 25 and 630 also becomes 25.
        this.radius = b.shape().getBoundingRadiusSquare();
        this.radius = (int) Math.sqrt(this.radius);
        g.setColor(0);
        // The centre anchors put the image's middle on the body's position rather than its
        // top-left corner.
        g.drawImage(SmaalWood2, b.positionFX().xAsInt(),  b.positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
    }
  
    public void SmaalWood(Graphics g,Body b) {
        this.radius = b.shape().getBoundingRadiusSquare();
        this.radius = (int) Math.sqrt(this.radius);
        g.drawImage(SmaalWood, b.positionFX().xAsInt(),  b.positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
    }
    public void Flag(Graphics g,Body b) {
        // The body needs at least three vertices, since index 2 is read.
        FXVector[] positions = b.getVertices();
        // Averages vertices 0 and 2, which are opposite corners of a four-vertex box, for example
        // (0,0) and (10,20) give (5,10); integer division truncates odd sums.
        int x = ((positions[0].xAsInt() + positions[2].xAsInt()) / 2);
        int y = ((positions[0].yAsInt() + positions[2].yAsInt()) / 2);
        g.drawImage(Flge,x,y, Graphics.HCENTER | Graphics.VCENTER);
    }

}
