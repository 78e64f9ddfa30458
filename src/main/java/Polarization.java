/*
 * Builds the application window: a frame with null layout places a title, a control panel, a
 * start/stop clock, two message canvases and the polarization canvas at fixed pixel positions.
 * Each of these is framed by colored backing panels. One Polarization_State is created here and
 * handed to both the canvas and the controls, so sliders and drawing read the same values. A
 * background thread, created by the first start click, advances the state and the clock and
 * repaints the canvas every state.SleepTime milliseconds. Slider and button handlers reset the
 * state and refresh the info message.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class Polarization extends Frame implements MouseListener, AdjustmentListener, ActionListener, Runnable, WindowListener {
   
    Instructions instructions;

    private TitlePanel titlepanel;
    private Polarization_State state;
    private PolarCanvas polarcanvas;
    private Polarization_Controls pcontrols;
    private StartStopClock ssc;
    private SimpleMessageCanvas smc1, smc2;

    private Thread tron;
    private boolean isTronRunning;

    /**
     * Frame size adds the margins to the 635x466 outer panel, giving 655x511.
     */
    public static void main(String [] args){
        int left = 20;
        int top = 45;

        Polarization polar = new Polarization(); 
        polar.setSize(635 + left ,466 + top);
        polar.setVisible(true);
        polar.setLayout(null);
    }

    //Create the frame and place all of its components
    public Polarization() {
        setLayout(null);

        state = new Polarization_State();

        // Every component is offset by these margins; the frame's insets are not consulted.
        int left = 10;
        int top = 34;
        //create the titlepanel
        titlepanel = new TitlePanel("Module 7.3","Polarization","I");
        titlepanel.setBounds(0+left,0 +10+top,250,40);

        //create the polarcanvas
        polarcanvas = new PolarCanvas();
        // The canvas sits inside the 360-pixel black panel pp, one pixel in from its left and top.
        polarcanvas.setBounds(0+266+left ,54 +2+top,360-4,360-4);

        Panel pp = new Panel();
        pp.setBackground( Color.black );
        pp.setBounds( 0+265+left , 55 +top, 360, 360 );


        //create the start/stop clock
        ssc = new StartStopClock();
        ssc.setBounds(20+20+left,360+30+top,189,56);

        //create the controls
        pcontrols = new Polarization_Controls();
        pcontrols.setBounds(10+2+left,45+12+top,250-4,404-8);

        smc1 = new SimpleMessageCanvas("The wave travels in the z-direction (towards the viewer)");
        smc1.setFont( new Font("SansSerif", Font.BOLD, 11) );
        smc1.setBounds(267 + left, 366 +56 +top, 360-4, 35-4);

        smc2 = new SimpleMessageCanvas();
        smc2.setBounds(267 + left, 2 +10 +top, 360-4, 40-4);
        smc2.setFont( new Font("SansSerif", Font.BOLD, 11) );
        smc2.setMessage( state.getInfo() );
        instructions = new Instructions();
        instructions.setBounds(0+10+left ,45+10+top,615,400);

        polarcanvas.setState( state );
        pcontrols.setState( state );

        // Each white panel is one pixel smaller on every side than the black panel behind it, so
        // the black shows as a one-pixel border. For example, p1 starts at x 276 with width 358,
        // inside p2 at x 275 with width 360.
        Panel p1 = new Panel();
        p1.setBackground( Color.white );
        p1.setBounds(0+267-1+left, 366 +55 +top, 358, 33 );
        Panel p2 = new Panel();
        p2.setBackground( Color.black );
        p2.setBounds(267-2 +left, 366+54 +top, 360, 35 );

        Panel p3 = new Panel();
        p3.setBackground( Color.white );
        p3.setBounds(0+267-1+left, 1 +10 +top, 358, 38 );
        Panel p4 = new Panel();
        p4.setBackground( Color.black );
        p4.setBounds(267-2 +left, 0+10 +top, 360, 40 );

        Panel p5 = new Panel();
        p5.setBackground( Color.white );
        p5.setBounds( 0+10+1 +left, 45+10+1 +top, 250-2, 400-2 );
        Panel p6 = new Panel();
        p6.setBackground( Color.black );
        p6.setBounds( 0+10+left, 45+10 +top, 250, 400 );

        Panel p7 = new Panel();
        p7.setBackground(Color.cyan);
        p7.setBounds(3+left,3+top, 629,460);
        Panel p8 = new Panel();
        p8.setBackground(Color.black);
        p8.setBounds(0+left,0+top, 635,466);



        
        // In AWT the component added first is painted on top. So instructions cover everything
        // when visible, and the backing panels, added last, stay behind the content.
        add(instructions);
        add(titlepanel);
        add(polarcanvas);
        add(ssc);
        add(pcontrols);
        add(smc1);
        add(smc2);

        add( pp );
        add( p1 );
        add( p2 );
        add( p3 );
        add( p4 );
        add( p5 );
        add( p6 );

        add( p7 );
        add( p8 );


        state.LicenseExpired = false;
    
        ssc.setStatus(0,360,2);

        isTronRunning = false;

        addWindowListener(this);

        // The frame is the single listener for all buttons and sliders and tells them apart by
        // event source.
        instructions.bupdate.addActionListener( this );

        ssc.button1.addMouseListener( this );
        ssc.button2.addMouseListener( this );

        pcontrols.slider1.addAdjustmentListener( this );
        pcontrols.slider2.addAdjustmentListener( this );
        pcontrols.slider3.addAdjustmentListener( this );
        pcontrols.slider4.addAdjustmentListener( this );

        pcontrols.b1.addActionListener( this );
        pcontrols.b_about.addActionListener( this );

        pcontrols.slider_speed.addAdjustmentListener( this );
    
    }

    public void paint(Graphics g) {
    }
    /**
     * Closing the window ends the whole program, including the animation thread, whose loop never
     * exits on its own.
     */
    public void windowClosing(WindowEvent we) {
        dispose();
        System.exit(0);
    }
    public void windowOpened(WindowEvent we) {}
    public void windowIconified(WindowEvent we) {}
    public void windowClosed(WindowEvent we) {}
    public void windowDeiconified(WindowEvent we) {}
    public void windowActivated(WindowEvent we) {}
    public void windowDeactivated(WindowEvent we) {}

    public void mouseClicked(MouseEvent me) { 
        mouseHandler(me); 
    }
    public void mouseEntered(MouseEvent me) {}
    public void mouseExited(MouseEvent me) {}
    public void mousePressed(MouseEvent me) {}
    public void mouseReleased(MouseEvent me) {}
    /**
     * Synchronized on the frame, the same monitor actionPerformed holds for a reset. button1
     * creates the animation thread only on its first click and afterwards just resumes it. button2
     * only clears the running flag, leaving the thread looping.
     */
    private synchronized void mouseHandler(MouseEvent me) {

        if( me.getSource() == ssc.button1 ) {
            if( tron == null)
                start();
            ssc.IsStop = false;
            ssc.repaint();
            isTronRunning = true;
        }
        if( me.getSource() == ssc.button2 ) {
            isTronRunning = false;
            ssc.IsStop = true;
            ssc.repaint();
        }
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
     * Each pass sleeps state.SleepTime milliseconds, read anew each time so speed changes apply on
     * the next pass. While running, it advances the state, refreshes the info message only when
     * the state reports a reset, advances the clock and repaints the canvas.
     */
    public void run(){
        while(true){
            try{
                tron.sleep(state.SleepTime);
            }catch(InterruptedException e){
                e.printStackTrace();
            }
            if(isTronRunning){
                state.increment();
                if(state.RESET)
                    smc2.setMessage( state.getInfo() );
                ssc.increment();
                polarcanvas.repaint();
            }
        }

    }

    public void pause(boolean t) {
        if(t)
            isTronRunning =false;
        else
            isTronRunning = true;

    }

    /**
     * The instruction and about checks run unlocked; only the reset, which touches shared state,
     * runs under the frame's lock.
     */
    public void actionPerformed( ActionEvent ae )
    {
        if( ae.getSource() == instructions.bupdate)
            instructions.setVisible(false);
        if( ae.getSource() == pcontrols.b_about )
            instructions.setVisible(true);
        synchronized( this  )
        {
            if( ae.getSource() == pcontrols.b1 )
            {
                state.reset();
                smc2.setMessage( state.getInfo() );
                smc2.repaint();
                polarcanvas.repaint();
            }
        }
    }
    public void adjustmentValueChanged( AdjustmentEvent ae ) 
    {
        // Any of the four value sliders calls state.reset and then refreshes the message and the
        // canvas at once, so the change shows even while paused.
        if( ae.getSource() == pcontrols.slider1 || ae.getSource() == pcontrols.slider2 || ae.getSource() == pcontrols.slider3  || ae.getSource() == pcontrols.slider4 ) {
            state.reset();
            smc2.setMessage( state.getInfo() );
            smc2.repaint();
            polarcanvas.repaint();
        }
        if( ae.getSource() == pcontrols.slider_speed ) 
        {
            // Higher slider values mean shorter sleeps: a value of 140 gives a 10 ms interval
            // between frames.
            state.SleepTime = pcontrols.SpeedMax - pcontrols.slider_speed.getValue();
        }
            
    }
}
