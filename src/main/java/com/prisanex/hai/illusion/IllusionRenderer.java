/*
 * Sets up and draws a background image with effects on top through the callbacks of c_2. a() loads
 * the background stage through initScene and two effect templates from data/bg6.jpg and
 * data/bg7.jpg, each backing a pool. c() runs each frame: it rebuilds the background when
 * reloadPending is set, clears the screen, updates and draws the stage, spawns a touch effect
 * while the screen is held, and draws and prunes the effect lists. f() releases resources, d() and
 * e() unregister and register the tilt listener, and a() must run before c() or f(), which use the
 * fields it fills.
 */
package com.prisanex.hai.illusion;

import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.badlogic.gdx.b_2;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.ag;

import java.util.ArrayList;

public final class IllusionRenderer implements c_2 {
	/**
	 * Built in a(); each a() call on a pool hands out an instance that the code then places at a
	 * point.
	 */
	h firstLayerPool;
	h touchEffectPool;
	
	/**
	 * Instances drawn every frame by c(); an entry is dropped once its b() returns true.
	 */
	ArrayList<g> firstLayerActors;
	ArrayList<g> touchEffectActors;
	
		g firstLayerActor;
		g firstLayerEffect;
		
		g touchLayerEffect;
		
		g touchEffect;

	private com.badlogic.gdx.scenes.scene2d.h stage;
	
    private p backgroundTexture;
    private com.badlogic.gdx.scenes.scene2d.e rootGroup;
    private com.badlogic.gdx.scenes.scene2d.ui.a backgroundImage;
    private u spriteBatch;
    /**
     * Screen-to-image ratio computed in initScene and used to size the background.
     */
    private float scale=1.0f;
    
    private float screenWidth = 480;
    private float screenHeight = 800;
    /**
     * Selects data/bg<N>.jpg, read from the "bg" preference with "1" as default.
     */
    private int backgroundIndex = 1;
    
    /**
     * These flags are static, so they are shared by every renderer instance. reloadPending is
     * consumed by the next c(). sceneDisposed is set by f() and cleared by e(), which then
     * rebuilds the scene through a().
     */
    static boolean reloadPending=false,sceneDisposed=false;
    
    /**
     * Static, so every renderer reloads its background on its next c().
     */
    public static void requestReload() {
        reloadPending=true;
    }
	
	@Override
	public final void a() {
		spriteBatch = new u();
        // initScene reads the real screen size first. Without it, effectScale would be based on
        // the default 800 height.
        initScene();
        
        // effect sizes are scaled relative to a 1920 pixel high screen
        float effectScale=screenHeight/1920.f;
        
        //first layer
		firstLayerEffect=new g();
		firstLayerEffect.a(com.badlogic.gdx.g.e.internal("data/bg6.jpg"), com.badlogic.gdx.g.e.internal("data"));
		
		// With a 1080 high screen, effectScale is 0.5625, so the 20..40 range becomes 11.25..22.5.
		o emitterValue=((j)firstLayerEffect.a.a(0)).b_3;
		emitterValue.a=5*effectScale;
		emitterValue.d=15*effectScale;
		
		((j)firstLayerEffect.a.a(0)).b_3.a(20*effectScale, 40*effectScale);
		((j)firstLayerEffect.a.a(0)).c.a(50*effectScale, 200*effectScale);
		
		firstLayerPool= new h(firstLayerEffect);
		
		firstLayerActors=new ArrayList<g>();

		// Only this one first-layer instance is ever created, centred on the screen, and nothing
		// adds another after it is pruned.
		firstLayerActor=firstLayerPool.a();

		firstLayerActor.a(screenWidth/2, screenHeight/2);
		firstLayerActors.add(firstLayerActor);
		
		//touchEffect
		touchLayerEffect=new g();
		touchLayerEffect.a(com.badlogic.gdx.g.e.internal("data/bg7.jpg"), com.badlogic.gdx.g.e.internal("data"));
		
		((j)touchLayerEffect.a.a(0)).b_3.a(30*effectScale, 60*effectScale);
		((j)touchLayerEffect.a.a(0)).c.a(60*effectScale, 100*effectScale);
		
		touchEffectPool= new h(touchLayerEffect);
		touchEffectActors=new ArrayList<g>();

	}
	
	private void initScene(){
		screenWidth = com.badlogic.gdx.g.b.getWidth();
        screenHeight = com.badlogic.gdx.g.b.getHeight();
        // parseInt throws NumberFormatException if the stored "bg" value is not an integer.
        backgroundIndex=Integer.parseInt(Wallpaper.prefs.getString("bg", "1"));
        
        backgroundTexture = new p(new AssetFileHandle("data/bg"+backgroundIndex+".jpg", Wallpaper.appContext, Wallpaper.packageName.length()));
        backgroundTexture.a(r.Linear, r.Linear);
        backgroundImage = new com.badlogic.gdx.scenes.scene2d.ui.a(backgroundTexture);
        backgroundImage.c();
        rootGroup = new com.badlogic.gdx.scenes.scene2d.e();
        rootGroup.c();
        screenWidth = com.badlogic.gdx.g.b.getWidth();
        screenHeight = com.badlogic.gdx.g.b.getHeight();

        // Example in portrait on a 1920 high screen with a 960 high image: scale is 2, so the
        // image becomes 2400 high and twice its width times 1.25 wide, larger than the screen by a
        // quarter.
        if (Wallpaper.portrait) {
            scale = screenHeight / backgroundImage.e();
            backgroundImage.a(backgroundImage.d() * scale * 1.25f, screenHeight * 1.25f);
        } else {
            scale = screenWidth / backgroundImage.d();
            backgroundImage.a(screenWidth * 1.25f, backgroundImage.e() * scale * 1.25f);
        }
        // The stage becomes the input processor, but touch effects in c() poll the input state
        // directly.
        stage = new com.badlogic.gdx.scenes.scene2d.h(screenWidth, screenHeight, true);
        com.badlogic.gdx.g.d.setInputProcessor(stage);
        rootGroup.b(backgroundImage);
        stage.e.b(rootGroup);
	}

	/**
	 * After this, sceneDisposed makes the next e() call a() again.
	 */
	@Override
	public final void f() {
		// Only the texture is null-checked, so calling f() before a() throws on the other fields.
		if (backgroundTexture != null)
            backgroundTexture.dispose();
        rootGroup.f();
        backgroundImage.a();
        stage.dispose();
        spriteBatch.dispose();
        firstLayerEffect.dispose();
        touchLayerEffect.dispose();
        if(touchEffect!=null)
        	touchEffect.dispose();

        touchEffectPool.clear();

        if (firstLayerActor !=null)
        	firstLayerActor.dispose();
        firstLayerPool.clear();

        sceneDisposed = true;
		
	}

	@Override
	public final void c() {
		// Only the background stage is rebuilt here; the effect templates, pools and lists carry
		// over.
		if (reloadPending) {
            reloadPending=false;
            rootGroup.f();
            backgroundImage.a();
            backgroundTexture.dispose();
            stage.dispose();
            
            initScene();
            
        }
		spriteBatch.e.a(com.badlogic.gdx.g.b.getWidth(), com.badlogic.gdx.g.b.getHeight());
		com.badlogic.gdx.g.g.glClearColor(1, 1, 1, 1);
		// Only the colour buffer is cleared, to white.
		com.badlogic.gdx.g.g.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		
		// Any exception here is swallowed, ending stage work for the frame while the effect block
		// below still runs.
		try {
			screenWidth=com.badlogic.gdx.g.b.getWidth();
	        screenHeight=com.badlogic.gdx.g.b.getHeight();
	        
	      //ui
            // The step is capped at 1/30 s, so a 0.5 s stall advances the stage by only 0.0333 s.
            float deltaTime = Math.min(com.badlogic.gdx.g.b.getDeltaTime(), 0.0333333333f);
            // For each slot, when stage.h[i] is false and an actor is recorded, the slot is
            // cleared and a pooled exit event aimed at that actor is built, dispatched and
            // returned to the pool; otherwise the slot is refreshed from the stored coordinates.
            int length = stage.g_2.length;
            for (int i = 0; i < length; ++i) {
                com.badlogic.gdx.scenes.scene2d.b actor = stage.g_2[i];
                if (!stage.h[i]) {
                    if (actor != null) {
                        stage.g_2[i] = null;
                        stage.a(stage.f.a(stage.i_2[i], stage.j_2[i]));
                        com.badlogic.gdx.scenes.scene2d.f event = ag.a(com.badlogic.gdx.scenes.scene2d.f.class);
                        event.a(com.badlogic.gdx.scenes.scene2d.g.exit);
                        event.a = stage;
                        event.a(stage.f.g);
                        event.b(stage.f.h);
                        event.a(actor);
                        event.a(i);
                        actor.a(event);
                        ag.a(event);
                    }
                } else {
                    stage.g_2[i] = stage.a(actor, stage.i_2[i], stage.j_2[i], i);
                }
            }
            b_2 type = com.badlogic.gdx.g.a.getType();
            // The slot update with index -1 runs only on these three application types.
            if (type == b_2.Desktop || type == b_2.Applet || type == b_2.WebGL)
                stage.m = stage.a(stage.m, stage.k, stage.l, -1);
            stage.e.a(deltaTime);

            stage.c.a();
            if (stage.e.b()) {
                u batch = stage.d;
                Matrix4 projectionMatrix = stage.c.f;
                // When batch.f is true, d() and e() bracket the matrix change.
                if (batch.f) batch.d();
                batch.e.a(projectionMatrix);
                if (batch.f) batch.e();

                stage.d.a();
                stage.e.a(stage.d, 1.0f);
                stage.d.b();
            }
            
            stage.a(screenWidth, screenHeight, true);
			
		}catch(Exception e){
			
		}

		//Update effect objects
		try{
			
			// A new instance is taken every frame the screen is held, so one second at 60 frames
			// adds about 60; y is flipped, so a touch at y 100 on a 1920 high screen lands at
			// 1820.
			if (com.badlogic.gdx.g.d.isTouched()) {
				
				touchEffect=touchEffectPool.a();
				
				touchEffect.a(com.badlogic.gdx.g.d.getX(), com.badlogic.gdx.g.b.getHeight()-com.badlogic.gdx.g.d.getY());

				touchEffectActors.add(touchEffect);
			}
			
			spriteBatch.a();
			
			for (int i = 0; i < firstLayerActors.size(); i++) {
				// This delta is not capped, unlike the stage step above.
				firstLayerActors.get(i).a(spriteBatch, com.badlogic.gdx.g.b.getDeltaTime());
			}
			for (int i = 0; i < touchEffectActors.size(); i++) {
				touchEffectActors.get(i).a(spriteBatch, com.badlogic.gdx.g.b.getDeltaTime());
			}
			spriteBatch.b();

			for (int i = 0; i < firstLayerActors.size(); i++) {
				if (firstLayerActors.get(i).b()) {
					// Decrementing i keeps the loop on the element that shifted into the removed
					// slot.
					firstLayerActors.remove(i--);
				}
			}

			for (int i = 0; i < touchEffectActors.size(); i++) {
				if (touchEffectActors.get(i).b()) {

					touchEffectActors.remove(i--);
				}
			}
			
		}catch(Exception e){
			
		}

	}

	@Override
	public final void b() {
		// The next c() rebuilds the background and re-reads the "bg" preference.
		reloadPending=true;
		
	}
	@Override
	public final void d() {

        Wallpaper.sensorManager.unregisterListener(Wallpaper.sensorListener);
		
	}
	@Override
	public final void e() {

        Wallpaper.sensorManager.registerListener(Wallpaper.sensorListener, Wallpaper.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        // The whole scene, effects included, is rebuilt only after f() has run.
        if (sceneDisposed) {
            sceneDisposed = false;
            a();
        }
		
	}

}
