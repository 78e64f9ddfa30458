/*
 * Animates a polarization diagram: each frame draws the x component as a green horizontal bar, the
 * y component as a red vertical bar and their sum as a magenta vector with a yellow tip. Frames
 * are drawn into an offscreen image and then copied to the screen. All values come from a shared
 * Polarization_State. drawState erases last frame's shapes using the amplitudes and phases it
 * saved there, then saves the current ones.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class PolarCanvas extends Canvas implements Runnable {
   

    /**
     * Light gray for the previous vector when the tracer is on, so old positions stay visible as a
     * faint trail.
     */
    private static final Color ccolor = new Color(230, 230, 230);

    private static final Color acolor = new Color(176,176,176);
    
    /**
     * Offscreen image and its Graphics. Both are created once, on the first paint, at the canvas
     * size of that moment, and are reused for every later frame.
     */
    private Image im;
    private Graphics buf;

   

    /**
     * Canvas centre and the pixel radius for a unit amplitude, recomputed from the current size on
     * each draw.
     */
    private int rcx, rcy, raio;
    private Polarization_State state;

    Thread tron;
    private boolean isTronRunning;
    public int SleepTime = 10;

    public PolarCanvas() {
        setBackground(acolor);
        isTronRunning = false;
        state = new Polarization_State();
    }

    public void paint(Graphics g) {
        if (im == null) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();

            drawCanvas(buf);
            drawState(buf);
        } else {
            drawCanvas(buf);
            drawState(buf);
        }
        g.drawImage(im, 0, 0, null);
        state.preset();
    }

    private void drawCanvas(Graphics g) {
        g.setColor(Color.black);

        rcx = getSize().width / 2;
        rcy = getSize().height / 2;
        // Radius is three eighths of the width in integer math: a 356-pixel-wide canvas gives
        // 75*356/200 = 133, with its centre at 178.
        raio = 75 * getSize().width / 200;
        g.setColor(acolor);
        // The buffer is wiped only when the state flags a reset; otherwise earlier drawing is kept
        // and drawState erases only what it drew last.
        if (state.RESET) {
            g.fillRect(0, 0, getSize().width - 1, getSize().height - 1);
        }
        g.setColor( Color.black );

        g.drawLine( getSize().width / 2,10 , getSize().width/2, getSize().height-11 );
        g.drawLine(  10,getSize().height / 2,getSize().width-11, getSize().height/2 ) ;
        g.drawLine( getSize().width-44, getSize().height/2 +5, getSize().width-44, getSize().height/2 -5 );
        g.drawLine( getSize().width/2 -5, 44, getSize().width/2 +5, 44 );
        g.drawLine( 44, getSize().height/2 +5, 44, getSize().height/2 -5 );
        g.drawLine( getSize().width/2 -5, getSize().height-45, getSize().width/2 +5, getSize().height-45 );

        MaestroG.drawArrow( getSize().width-15, getSize().height/2, 7, g );
        MaestroG.drawArrow( getSize().width/2, 13, 5, g );

        g.drawString( "X", getSize().width-20 , getSize().height/2+20 );
        g.drawString( "Y", getSize().width/2-20 , 15 );
        

    }
    public void drawState(Graphics g) {
        rcx = getSize().width / 2;
        rcy = getSize().height / 2;
        raio = 75 * getSize().width / 200;

        g.setColor(acolor);		
        g.setXORMode(getBackground());
        g.setColor(acolor);	
        g.setPaintMode();		
		
        Graphics2D g2 = (Graphics2D)g;
        
        
        if(!state.isTracerOn) {
            // Erases the previous tip at angle wt-dwt using last frame's saved amplitudes and
            // phases. The 4-pixel dot was drawn starting 2 pixels left and up of its point, so a
            // 10-pixel oval starting 2 pixels further out covers it. With the tracer on, the old
            // dot is left in place.
            g.fillOval((int)(rcx-2+raio*state.ampAA*Math.cos(state.phaseAA+(state.wt-state.dwt)))-2, (int)(rcy-2-raio*state.ampBB*Math.cos(state.phaseBB+(state.wt-state.dwt)))-2, 10, 10);
        }
        g.setColor(Color.black);
        g.setPaintMode();
        // Axes are redrawn in black, then bands one and two pixels either side are painted in
        // background gray. The component bars use exactly those offsets, so last frame's bars
        // vanish while the centre axis pixel stays black.
        g.drawLine( getSize().width / 2,10 , getSize().width/2, getSize().height-11 ); 		   
        g.drawLine(  10,getSize().height / 2,getSize().width-11, getSize().height/2 ) ;
        g.setColor(acolor);
        g.setPaintMode();
        g.drawLine( getSize().width/2+1,45 , getSize().width/2+1, getSize().height-46 ); 		   
        g.drawLine( 45,getSize().height / 2-1,getSize().width-45, getSize().height/2-1);
        g.drawLine( getSize().width/2-1,45 , getSize().width/2-1, getSize().height-46 ); 		   
        g.drawLine( 45,getSize().height / 2+1,getSize().width-45, getSize().height/2+1);
        g.drawLine( getSize().width/2+2,45 , getSize().width/2+2, getSize().height-46 ); 		   
        g.drawLine( getSize().width/2-2,45 , getSize().width/2-2, getSize().height-46);
        g.drawLine( 45,getSize().height / 2-2,getSize().width-45, getSize().height/2-2);
        g.drawLine( 45,getSize().height / 2+2,getSize().width-45, getSize().height/2+2);

        g.setColor(Color.red);
        // Screen y grows downward, so the y component is subtracted from rcy and a positive value
        // draws the red bar upward.
        g.drawLine( rcx+1, rcy, rcx+1, (int)(rcy-raio*state.ampB*Math.cos(state.phaseB+state.wt)));
        g.drawLine( rcx+2, rcy, rcx+2, (int)(rcy-raio*state.ampB*Math.cos(state.phaseB+state.wt)));
        g.drawLine( rcx-1, rcy, rcx-1, (int)(rcy-raio*state.ampB*Math.cos(state.phaseB+state.wt)));
        g.drawLine( rcx-2, rcy, rcx-2, (int)(rcy-raio*state.ampB*Math.cos(state.phaseB+state.wt)));
        g.setColor(Color.green);	
        g.drawLine( rcx, rcy+1, (int)(rcx+raio*state.ampA*Math.cos(state.phaseA+state.wt)), rcy+1);
        g.drawLine( rcx, rcy+2, (int)(rcx+raio*state.ampA*Math.cos(state.phaseA+state.wt)), rcy+2);
        g.drawLine( rcx, rcy-1, (int)(rcx+raio*state.ampA*Math.cos(state.phaseA+state.wt)), rcy-1);
        g.drawLine( rcx, rcy-2, (int)(rcx+raio*state.ampA*Math.cos(state.phaseA+state.wt)), rcy-2);
		
		
        if (!state.isTracerOn) 
            g.setColor(acolor);
        else
            g.setColor(ccolor);
        int rmenor = 5;
        int comp = 4;

        // Redraws the previous vector at angle wt-dwt, in background gray to erase it or in the
        // light trail color to leave a trace.
        g.drawLine(rcx, rcy, (int)(rcx+(raio-rmenor)*state.ampA*Math.cos(state.phaseA+(state.wt-state.dwt))), (int)(rcy-(raio-rmenor)*state.ampB*Math.cos(state.phaseB+(state.wt-state.dwt))));
        g.setColor(Color.magenta);	
        g.drawLine(rcx, rcy, (int)(rcx+(raio-rmenor)*state.ampA*Math.cos(state.phaseA+state.wt)), (int)(rcy-(raio-rmenor)*state.ampB*Math.cos(state.phaseB+state.wt)));        
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.yellow);
        

        // Only the tip dot is antialiased, and the hint is switched back off at once, so the axes
        // and erase lines stay pixel-exact and leave no fringe.
        g.fillOval((int)(rcx-2+raio*state.ampA*Math.cos(state.phaseA+state.wt)), (int)(rcy-2-raio*state.ampB*Math.cos(state.phaseB+state.wt)), comp, comp);
        g.setColor( Color.black );
        g.drawOval((int)(rcx-2+raio*state.ampA*Math.cos(state.phaseA+state.wt)), (int)(rcy-2-raio*state.ampB*Math.cos(state.phaseB+state.wt)), comp, comp);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
	

        g.setColor( Color.black );
        
        g.drawLine( getSize().width-44, getSize().height/2 +5, getSize().width-44, getSize().height/2 -5 );
        g.drawLine( getSize().width/2 -5, 44, getSize().width/2 +5, 44 );
        g.drawLine( 44, getSize().height/2 +5, 44, getSize().height/2 -5 );
        g.drawLine( getSize().width/2 -5, getSize().height-45, getSize().width/2 +5, getSize().height-45 );


        // Saves this frame's amplitudes and phases so the next call erases where drawing actually
        // happened, even if sliders change them in between.
        state.phaseAA = state.phaseA;
        state.phaseBB = state.phaseB;
        state.ampAA = state.ampA;
        state.ampBB = state.ampB;
    }
    public void update(Graphics g) {
        // Calls paint directly, skipping AWT's default background clear, since the offscreen image
        // already holds the full frame.
        paint(g);
    }

    public void start(){
        if(tron ==null){
            tron = new Thread( this );
            tron.start();
        }
    }
    public void stop(){
        if(tron !=null){
            tron = null;
        }
    }
    /**
     * Each pass sleeps SleepTime milliseconds, then schedules a repaint and advances the state,
     * but only while isTronRunning is true.
     */
    public void run(){
        while(true){
            try{
                tron.sleep(SleepTime);
            }catch(InterruptedException e){
                e.printStackTrace();
            }
            if(isTronRunning){
                repaint();
                state.increment();
            }
        }

    }

    public void pause(boolean t) {
        if(t)
            isTronRunning =false;
        else
            isTronRunning = true;

    }
    public void setSleepTime(int sleep){
        SleepTime = sleep;
    }
    public synchronized void setState( Polarization_State state )
    {
        this.state = state; 
    }
}
